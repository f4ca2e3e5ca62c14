/*
 * Layout holder for the promo code dialog: a list of available promotions, an "or" separator, and
 * a search input built on a container view. init sets up the search input and the list, and
 * onDestroyView passes teardown to the search input. PromoDialog drives it, hiding the list when
 * no promotions exist.
 */
package com.zenroro.b2b.checkout.promotions;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.ClosableViewBase;
import com.zenroro.b2b.views.SearchableView;

public class PromoCodeView extends ClosableViewBase {

    /**
     * Event type used both by PromoDialog when Done is pressed and by each promotion row when
     * tapped.
     */
    public static final String PROMO_SUBMIT_EVENT = "PROMO_SUBMIT_EVENT";

    @BindView(R.id.promo_code_list)
    RecyclerView promoList;
    @BindView(R.id.or)
    View orView;
    @BindView(R.id.search_container)
    RelativeLayout searchContainer;

    SearchableView searchView;

    @Override
    protected int getLayout() {
        return R.layout.promo_code_layout;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    protected void init() {
        super.init();
        // Runs after super.init so that searchContainer is already bound; without that the search
        // view would be built on null.
        searchView = new SearchableView(searchContainer);
        // Nested scrolling is turned off so the list scrolls together with its enclosing layout
        // instead of on its own.
        promoList.setNestedScrollingEnabled(false);
        promoList.setLayoutManager(new LinearLayoutManager(getView().getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchView.onDestroyView();
    }

    public void hidePromoList() {
        // The "or" separator is hidden along with the list so the search input is the only choice
        // left.
        promoList.setVisibility(View.GONE);
        orView.setVisibility(View.GONE);
    }
}
