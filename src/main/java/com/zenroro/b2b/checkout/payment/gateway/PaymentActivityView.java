/*
 * Screen layout shared by both payment activities: a WebView as the content under a standalone
 * toolbar with its action items hidden, plus the progress display from ToolBarProgressView.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ToolBarProgressView;
import com.zenroro.b2b.core.views.ToolbarStandAlone;
import com.zenroro.b2b.core.views.state.LoadingViewState;

public class PaymentActivityView extends ToolBarProgressView<WebView, ToolbarStandAlone> {

    @BindView(R.id.payment_web_view)
    WebView webView;
    /**
     * This field is not bound by ButterKnife; it is set only in createToolBarView.
     */
    ToolbarStandAlone toolbarStandAlone;

    @Override
    protected int getLayout() {
        return R.layout.payment_activity_layout;
    }

    @Override
    protected ToolbarStandAlone createToolBarView(Toolbar toolbar) {
        toolbarStandAlone = new ToolbarStandAlone(toolbar);
        toolbarStandAlone.hideActionItems();
        return toolbarStandAlone;
    }

    @Override
    public WebView getContentView() {
        return webView;
    }

    @Override
    public void showProgressWithoutMessage() {
        // Supplies a LoadingViewState when none is set yet, so the superclass always has a state
        // to show progress with.
        if(viewState == null){
            viewState = new LoadingViewState(3);
        }
        super.showProgressWithoutMessage();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
