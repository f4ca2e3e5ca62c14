/*
 * Layout holder for the deep-link screen, with a progress bar and a retry view whose button posts
 * RETRY_BUTTON_CLICK on the app dispatcher, where DeepLinkActivity picks it up and restarts
 * redirection.
 */
package com.zenroro.b2b.deeplink;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.RetryView;
import com.zenroro.b2b.views.BaseView;

public class DeeplinkView extends BaseView {
    @BindView(R.id.deeplink_progress)
    ProgressBar deeplinkProgressBar;
    protected RetryView retryView;

    @OnClick(R.id.retry_button)
    void onRetryClick() {
        // The click is passed on as an event, so the view needs no reference to the activity.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RETRY_BUTTON_CLICK", null));

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_deep_link;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        // Created after super.createView because it needs the inflated view to find retry_holder.
        retryView = new RetryView(view.findViewById(R.id.retry_holder));
        retryView.removeBottomPadding();
    }

    @Override
    public void onDestroyView() {
        // Releases the retry view before the base class tears down the rest of the view.
        retryView.onDestroyView();
        retryView = null;
        super.onDestroyView();
    }


    /**
     * Requires createView to have run; retryView is null before it and after onDestroyView.
     */
    public void showRetry(String message) {
        retryView.setErrorMessage(message);
        retryView.show();
    }
}
