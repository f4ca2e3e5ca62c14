/*
 * Renders one quick-link tile. It sets the title text and parsed color from the transform's
 * colored text, picks a full or partial border background, and attaches a click handler when
 * needed.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.BindView;
import butterknife.R;

import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;

public class BaseQuickLinkView extends BaseView {
    @BindView(R.id.title)
    CustomTextView title;


    public BaseQuickLinkView(View itemView) {
        super(itemView);
        // The title is looked up directly, so it is set even without a separate binding step.
        title = (CustomTextView)itemView.findViewById(R.id.title);
    }

    public void updateView(BaseQuickLinkTransform baseQuickLinkTransform) {
        title.setText(baseQuickLinkTransform.getColoredText().getText());
        title.setTextColor(Utils.parseColor(baseQuickLinkTransform.getColoredText().getColor()));
        // Only the first link of a group gets the full border. The rest use the partial one.
        if(baseQuickLinkTransform.isFirstOfLinks()){
            title.setBackgroundResource(com.zenroro.b2b.R.drawable.quick_link_border_background);
        }else{
            title.setBackgroundResource(com.zenroro.b2b.R.drawable.quick_link_partial_border_background);
        }
        // A click dispatches the transform through Utils.dispatchClickEvent only when a
        // redirection type is present. Otherwise the listener is cleared, so one set by an earlier
        // updateView on this view does not linger.
        if(baseQuickLinkTransform.getRedirectionType()!=null && !baseQuickLinkTransform.getRedirectionType().isEmpty())
        view.setOnClickListener(v -> {
            Utils.dispatchClickEvent(0,baseQuickLinkTransform);
        });
        else
        view.setOnClickListener(null);
    }

    @Override
    protected int getLayout() {
        return com.zenroro.b2b.R.layout.bt_quick_tile_layout;
    }
}
