/*
 * Wraps an existing holder view as the error panel, with a text line for the message. show and
 * hide animate the holder's scale to full or zero size instead of changing its visibility. Each
 * also dispatches MOVE_DELIGHT_UP_EVENT or MOVE_DELIGHT_DOWN_EVENT through the app-wide
 * dispatcher.
 */
package com.zenroro.b2b.core.views.progressview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class RetryView extends BaseView implements IToggleVisibility {
    @BindView(R.id.server_error)
    CustomTextView error;

    public RetryView(View view) {
        super(view);
    }

    public RetryView() {
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    public void show() {
        // Scaling leaves the view's layout size unchanged, so the hidden panel still takes its
        // space.
        view.animate().scaleY(1.0f).scaleX(1.0f);

        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MOVE_DELIGHT_UP_EVENT",null));
    }


    @Override
    public void hide() {
        view.animate().scaleY(0.0f).scaleX(0.0f);

        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MOVE_DELIGHT_DOWN_EVENT",null));
    }

    public void setErrorMessage(String message) {
        error.setText(message);
    }

    public void removeBottomPadding() {
        // Sets back to 0 the bottom margin that ProgressView.setRetryViewMargin applies; the cast
        // requires margin-capable layout params.
        ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) view.getLayoutParams());
        marginLayoutParams.bottomMargin = 0;
        view.setLayoutParams(marginLayoutParams);
    }
}
