/*
 * Fills the footer's two text links from a FooterTransform and routes taps on them through
 * Utils.dispatchClickEvent, with an index that tells which link was tapped.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.FooterTransform;

public class FooterView extends BaseView {

    @BindView(R.id.privacy)
    protected CustomTextView privacy;

    @BindView(R.id.tAndCText)
    protected CustomTextView tAndCText;

    public FooterView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.master_footer_layout;
    }

    public void updateView(FooterTransform obj) {
        privacy.setText(obj.getPrivacyTitle());
        tAndCText.setText(obj.gettAndCTitle());
        // Index 0 marks the privacy link and 1 the terms link; each updateView replaces the
        // listeners, so they always capture the latest obj.
        privacy.setOnClickListener(v -> Utils.dispatchClickEvent(0, obj));
        tAndCText.setOnClickListener(v -> Utils.dispatchClickEvent(1, obj));
    }

    public CustomTextView getPrivacy() {
        return this.privacy;
    }

    public CustomTextView gettAndCText() {
        return this.tAndCText;
    }
}
