/*
 * Connects the store-map screen to its inflated layout: each required view is found by id in the
 * source view and assigned to the screen's fields, and four of them have their taps routed to the
 * screen's click methods. The base binding runs first and binds the fields the base view needs.
 * unbind undoes all of this in reverse, clearing the screen's fields and removing the click
 * listeners before releasing the base bindings; it may run only once.
 */
package com.zenroro.b2b.shopastore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class ShopAStoreView_ViewBinding extends ProgressView_ViewBinding {
    private ShopAStoreView target;
    /**
     * The four clickable views are kept here because unbind sets the target's fields to null and
     * still has to detach these listeners.
     */
    private View backButtonClick;
    private View storeCountClick;
    private View searchInputClick;
    private View brandSearchInputClick;

    public ShopAStoreView_ViewBinding(ShopAStoreView target, View source) {
        super(target, source);
        this.target = target;
        // A missing id fails here with the given description, so a layout without one of these
        // views cannot be bound.
        View backButton = Utils.findRequiredView(source, R.id.tool_bar_back_button, "field 'backButton' and method 'onBackClick'");
        target.backButton = Utils.castView(backButton, R.id.tool_bar_back_button, "field 'backButton'", ImageView.class);
        backButtonClick = backButton;
        // The debouncing listener filters rapid repeat taps before the close event is dispatched.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        View storeCount = Utils.findRequiredView(source, R.id.store_count, "field 'storeCount' and method 'onCountClick'");
        target.storeCount = Utils.castView(storeCount, R.id.store_count, "field 'storeCount'", AppCompatTextView.class);
        storeCountClick = storeCount;
        storeCount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCountClick();
            }
        });
        // These views take no taps here, so each is only looked up and cast in one step.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.store_list, "field 'recyclerView'", RecyclerView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom_sheet, "field 'cardView'", RelativeLayout.class);
        View searchInput = Utils.findRequiredView(source, R.id.search_input, "field 'searchInput' and method 'onSearchClick'");
        target.searchInput = Utils.castView(searchInput, R.id.search_input, "field 'searchInput'", TextView.class);
        searchInputClick = searchInput;
        searchInput.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        View brandSearchInput = Utils.findRequiredView(source, R.id.brand_search_input, "field 'brandSearchInput' and method 'onBrandSearchClick'");
        target.brandSearchInput = Utils.castView(brandSearchInput, R.id.brand_search_input, "field 'brandSearchInput'", AppCompatTextView.class);
        brandSearchInputClick = brandSearchInput;
        brandSearchInput.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBrandSearchClick();
            }
        });
        target.chipContainer = Utils.findRequiredViewAsType(source, R.id.shop_a_store_chip_container, "field 'chipContainer'", LinearLayout.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mapContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopAStoreView target = this.target;
        // A second unbind call fails at once instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.backButton = null;
        target.storeCount = null;
        target.recyclerView = null;
        target.cardView = null;
        target.searchInput = null;
        target.brandSearchInput = null;
        target.chipContainer = null;
        target.mapContainer = null;
        backButtonClick.setOnClickListener(null);
        backButtonClick = null;
        storeCountClick.setOnClickListener(null);
        storeCountClick = null;
        searchInputClick.setOnClickListener(null);
        searchInputClick = null;
        brandSearchInputClick.setOnClickListener(null);
        brandSearchInputClick = null;
        // The base bindings are released last, after every field and listener of this class is
        // cleared.
        super.unbind();
    }
}
