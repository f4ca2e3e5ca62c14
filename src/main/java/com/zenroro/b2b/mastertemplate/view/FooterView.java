/*
 * Shows a footer with privacy and terms-and-conditions titles taken from a FooterTransform, using
 * master_footer_layout. Getters give callers access to the two text views.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.mastertemplate.votransform.FooterTransform;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class FooterView extends BaseView {

    @BindView(R.id.privacy)
    CustomTextView privacy;
    @BindView(R.id.tAndCText)
    CustomTextView tAndCText;

    public FooterView(View view) {
        super(view);
    }

    public void updateView(FooterTransform transform) {
        privacy.setText(transform.getPrivacyTitle());
        tAndCText.setText(transform.gettAndCTitle());

    }

    @Override
    protected int getLayout() {
        return R.layout.master_footer_layout;
    }

    public CustomTextView getPrivacy() {
        return privacy;
    }

    public CustomTextView gettAndCText() {
        return tAndCText;
    }
}
