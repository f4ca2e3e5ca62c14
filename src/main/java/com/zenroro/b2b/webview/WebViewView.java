/*
 * Holds the views of the web screen. The toolbar base inflates fragment_web_view and the bound
 * fields are filled from it; createView then wraps the floating button in a DelightMenuView. The
 * options menu depends on whether MyAccountManager reports a logged-in user.
 */
package com.zenroro.b2b.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.DelightMenuView;
import com.zenroro.b2b.common.ToolBarView;
import com.zenroro.b2b.service.MyAccountManager;

public class WebViewView extends ToolBarView {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressbar)
    FrameLayout progressBar;
    @BindView(R.id.main_fab)
    View mainFab;

    DelightMenuView delightMenuView ;

    @Override
    protected int getLayout() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    protected int getMenu() {
        return MyAccountManager.getInstance().isLoggedIn() ?R.menu.menu_user: R.menu.menu_guest ;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        // This needs mainFab already bound, so it runs after super.createView.
        delightMenuView = new DelightMenuView(mainFab);
        delightMenuView.setUpFab();
    }


    public void onDestroyView() {
        // Detaches the clients set by the activity, so the WebView stops calling back into it once
        // the view is torn down.
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        super.onDestroyView();
    }


}
