/*
 * Butter Knife binding that fills BanksListView.listView from the inflated view on top of the base
 * class bindings, and clears it again in unbind.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.base.ClosableTitleView_ViewBinding;

public class BanksListView_ViewBinding extends ClosableTitleView_ViewBinding {
    private BanksListView target;

    public BanksListView_ViewBinding(BanksListView target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no R.id.list or if that view is not a RecyclerView.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BanksListView target = this.target;
        // target is nulled before clearing, so a second unbind fails here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

        // This class's field is cleared before the base class releases its own bindings.
        super.unbind();
    }
}
