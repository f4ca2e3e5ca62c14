/*
 * Container view for the return flow, with a content frame for fragments and next and back buttons
 * that publish click events on the global dispatcher instead of acting directly.
 */
package com.zenroro.b2b.returns;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;

public class ReturnView extends BaseView {
    public static final String RETUNRS_NEXT_CLICK = "RETUNRS_NEXT_CLICK";
    public static final String RETUNRS_BACK_CLICK = "RETUNRS_BACK_CLICK";

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;

    @BindView(R.id.next_button)
    AppCompatImageView nextButton;

    @Override
    protected int getLayout() {
        return R.layout.retun_layout;
    }

    @OnClick(R.id.next_button)
    void onNextClick() {
        Bundle bundle = new Bundle();
        // Sends the button's selected state so listeners can tell whether moving on is allowed;
        // ReturnActivity sets that state.
        bundle.putBoolean("ARGUMENTS", nextButton.isSelected());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(RETUNRS_NEXT_CLICK, bundle));
    }

    @OnClick(R.id.back_button)
    void onBackClick() {
        // No extras are sent; ReturnActivity turns this event into its own onBackPressed.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(RETUNRS_BACK_CLICK, null));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
