/*
 * Layout for the placing step: a progress view wrapping content_main, which holds the outcome
 * message and an OK button. The OK click goes out on the app-wide dispatcher as
 * INITIATE_DONE_CLICK, so the view needs no reference to its dialog.
 */
package com.zenroro.b2b.returns.initiate;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.views.CustomTextView;

/**
 * Progress while the cancel or return is placed, then its outcome with an OK button that sends
 * INITIATE_DONE_CLICK.
 */
public class ReturnInitiateView extends ProgressView<View> {

    static final String INITIATE_DONE_CLICK = "INITIATE_DONE_CLICK";

    @BindView(R.id.content_main)
    View contentMain;

    @BindView(R.id.initiate_message)
    CustomTextView message;

    @OnClick(R.id.initiate_done)
    void onDoneClick() {
        // No extra data is sent; the dialog only needs to know the button was pressed.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(INITIATE_DONE_CLICK, null));
    }

    @Override
    protected int getLayout() {
        return R.layout.return_initiate_layout;
    }

    @Override
    public View getContentView() {
        return contentMain;
    }

    /**
     * Empty, so this layout makes no margin adjustment for the retry view.
     */
    @Override
    protected void setRetryViewMargin() {
    }
}
