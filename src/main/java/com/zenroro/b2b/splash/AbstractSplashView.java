/*
 * Holds the splash layout. It binds the progress bar and retry holder, wraps the holder in a
 * RetryView, and turns retry taps into a RETRY_BUTTON_CLICK event that AbstractSplashActivity
 * answers by fetching again.
 */
package com.zenroro.b2b.splash;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.RetryView;
import com.zenroro.b2b.views.BaseView;

public class AbstractSplashView extends BaseView {

    @BindView(R.id.splash_progress)
    ProgressBar splashProgress;

    @BindView(R.id.retry_holder)
    View retryHolder;

    RetryView retryView;

    @Override
    protected void init() {
        super.init();

        // Built in init because it needs the already bound retryHolder.
        retryView = new RetryView(retryHolder);
        retryView.removeBottomPadding();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unconsumed.
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @OnClick(R.id.retry_button)
    void onRetryClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RETRY_BUTTON_CLICK", null));
    }

    @Override
    public void onDestroyView() {
        // After this, setErrorMessage, show and hide must not be called, because retryView is
        // null.
        retryView.onDestroyView();
        retryView = null;
        super.onDestroyView();
    }


    public void setErrorMessage(String message) {
        retryView.setErrorMessage(message);
    }

    public void show(){
        retryView.show();
    }

    public void hide() {
        retryView.hide();
    }

}
