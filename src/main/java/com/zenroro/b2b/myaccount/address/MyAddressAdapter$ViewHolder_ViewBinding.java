/*
 * Assigns the nine view fields of an address tile holder by id from the tile layout, and nulls
 * them on unbind. MyAddressAdapter.ViewHolder creates this binding through ButterKnife.bind in its
 * constructor, so every id annotated there must exist in my_address_tile.
 */
package com.zenroro.b2b.myaccount.address;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class MyAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyAddressAdapter.ViewHolder target;

    public MyAddressAdapter$ViewHolder_ViewBinding(MyAddressAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup uses the required variant, so a tile layout lacking any of these ids fails
        // at bind time with the quoted field name, instead of leaving a null field for updateView
        // to hit later.
        target.name = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'name'", AppCompatTextView.class);
        target.defaultText = Utils.findRequiredViewAsType(source, R.id.default_text, "field 'defaultText'", AppCompatTextView.class);
        target.mobileText = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mobileText'", AppCompatTextView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.address_description, "field 'descriptionText'", AppCompatTextView.class);
        target.overflow = Utils.findRequiredViewAsType(source, R.id.overflow, "field 'overflow'", AppCompatImageView.class);
        target.chooseAddressButton = Utils.findRequiredViewAsType(source, R.id.choose_address_button, "field 'chooseAddressButton'", AppCompatImageView.class);
        target.eligibilityText = Utils.findRequiredViewAsType(source, R.id.address_eligibility, "field 'eligibilityText'", CustomTextView.class);
        target.disableFrame = Utils.findRequiredViewAsType(source, R.id.disable_frame, "field 'disableFrame'", FrameLayout.class);
        target.disableExtraSpace = Utils.findRequiredViewAsType(source, R.id.disable_space, "field 'disableExtraSpace'", Space.class);
    }

    @Override
    public void unbind() {
        MyAddressAdapter.ViewHolder target = this.target;
        // Guarded so that unbinding twice is reported instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops this holder's references to the tile views.
        target.name = null;
        target.defaultText = null;
        target.mobileText = null;
        target.descriptionText = null;
        target.overflow = null;
        target.chooseAddressButton = null;
        target.eligibilityText = null;
        target.disableFrame = null;
        target.disableExtraSpace = null;
    }
}
