/*
 * Looks up the promo list, the "or" separator and the search container in the inflated layout and
 * assigns them to the view's fields, after the parent binding has bound the inherited ones; unbind
 * clears them in reverse.
 */
package com.zenroro.b2b.checkout.promotions;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.ClosableViewBase_ViewBinding;

public class PromoCodeView_ViewBinding extends ClosableViewBase_ViewBinding {

    private PromoCodeView target;

    public PromoCodeView_ViewBinding(PromoCodeView target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or a wrong view type throws right here while the
        // view is bound.
        target.promoList = Utils.findRequiredViewAsType(source, R.id.promo_code_list, "field 'promoList'", RecyclerView.class);
        // orView is only shown or hidden, so a plain View lookup is enough and no type check is
        // made.
        target.orView = Utils.findRequiredView(source, R.id.or, "field 'orView'");
        target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PromoCodeView target = this.target;
        // Calling unbind twice throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.promoList = null;
        target.orView = null;
        target.searchContainer = null;

        // The parent unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
