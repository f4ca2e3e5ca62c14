/*
 * Shows an empty-state panel with an image, title, subtitle and a call-to-action label whose texts
 * callers set. show and hide toggle the root view's visibility and swap the image. A tap on the
 * call-to-action sends a CoreEvent through the app-wide dispatcher, with the type returned by
 * getEventType, so a subclass that overrides it sends its own event type.
 */
package com.zenroro.b2b.core.views.progressview;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class EmptyView extends BaseView implements IToggleVisibility {

    public static final String EMPTY_VIEW_CTA_EVENT = "EMPTY_VIEW_CTA_EVENT";
    @BindView(R.id.empty_image)
    AppCompatImageView emptyImageView;
    @BindView(R.id.empty_title)
    CustomTextView emptyTitle;
    @BindView(R.id.empty_sub_title)
    CustomTextView emptySubTitle;
    @BindView(R.id.empty_view_cta)
    CustomTextView emptyViewCTA;

    /**
     * The event carries a null payload, so the type string is the only data a listener receives.
     */
    @OnClick(R.id.empty_view_cta)
    void onClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(getEventType(),null));
    }

    @Override
    public void hide() {
        // Replaces the no_network image before hiding; only show puts it back.
        this.emptyImageView.setImageResource(R.color.white);
        view.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        this.emptyImageView.setImageResource(R.drawable.no_network);
        view.setVisibility(View.VISIBLE);
    }

    public EmptyView(View v) {
        super(v);
    }

    @Override
    protected int getLayout() {
        return R.layout.my_bag_empty_view;
    }

    public void setEmptyViewTitle(String errorType) {
        this.emptyTitle.setText(errorType);
    }

    public void setEmptyViewSubTitle(String errorSubTitle) {
        this.emptySubTitle.setText(errorSubTitle);
    }

    public void setEmptyCTAText(String text) {
        this.emptyViewCTA.setText(text);
    }

    protected String getEventType() {
        return EMPTY_VIEW_CTA_EVENT;
    }

    public void hideEmptyViewCTA() {
        emptyViewCTA.setVisibility(View.GONE);
    }

}
