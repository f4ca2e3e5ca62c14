/*
 * Shows the helper's info page: a ViewPager with a dot indicator, a scan button and an action bar
 * icon. Both buttons send the same SHOP_CLICK_EVENT with a null payload through the app
 * dispatcher, so listeners cannot tell them apart. The pager position is kept in an
 * IndexedViewState: restoreState makes sure a state exists, starting at index 0, and saveState
 * copies the current page into it. createView must run before saveState or onDestroyView, because
 * both use objects bound there.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.view.ViewStateView;
import com.zenroro.b2b.sacnandshop.IndexedViewState;
import com.rd.PageIndicatorView;

public class ShopAStoreInfoFragmentView extends ViewStateView<IndexedViewState> {

    public static final String SHOP_CLICK_EVENT = "SHOP_CLICK_EVENT";
    Unbinder unBinder;

    @BindView(R.id.helper_pager)
    ViewPager pager;
    @BindView(R.id.page_indicator)
    PageIndicatorView indicator;

    @OnClick(R.id.scan_cta)
    void onScanClick() {
        CoreEvent event = new CoreEvent(SHOP_CLICK_EVENT,null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    /**
     * The cancel icon dispatches exactly the same event as the scan button.
     */
    @OnClick(R.id.appActionbarIcon)
    void onCancelClick() {
        CoreEvent event = new CoreEvent(SHOP_CLICK_EVENT,null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }


    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.shop_a_store_info_fragment_layout, container, false);
        unBinder = ButterKnife.bind(this, view);
        indicator.setSelectedColor(ContextCompat.getColor(getView().getContext(), R.color.colorAccent));
        indicator.setUnselectedColor(ContextCompat.getColor(getView().getContext(), R.color.indicator_color_normal));
        indicator.setPadding(8);
    }

    @Override
    public void restoreState(IndexedViewState p) {
        super.restoreState(p);
        // When no saved state comes back, a new one starting at page 0 is made, so saveState has a
        // state to write into.
        if(viewState ==null) {
            viewState = new IndexedViewState();
            viewState.selectedIndex = 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the parent's cleanup. A second call would throw, because the binding clears
        // its target on the first unbind.
        unBinder.unbind();
    }

    @Override
    public IndexedViewState saveState() {
        // The page is copied in just before the parent saves. For example, a user on the third
        // page saves selectedIndex 2.
        viewState.selectedIndex =  pager.getCurrentItem();
        return super.saveState();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }
}
