/*
 * View for the brand list fragment, built from brands_loyalty_fragment. It sets the title from the
 * loyalty nomenclature and turns a tap on close into a CLOSE_EVENT, which MyLoyaltyActivity
 * answers by finishing. setData builds a fresh adapter over the given list and chooses the layout:
 * a single column on phones, a two-column grid on tablets. Errors appear only as a toast.
 */
package com.zenroro.b2b.myloyalty.brandlistloyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.myloyalty.business.BrandsLoyaltyItem;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.b2b.views.BaseView;

import java.util.ArrayList;

public class BrandsLoyaltyListView extends BaseView {

    @BindView(R.id.recycler_brand_loyalty)
    RecyclerView recyclerView;

    @BindView(R.id.txvTitleLoyalty)
    TextView brandTitle;

    @BindView(R.id.imvClose)
    ImageView close;

    @Override
    protected int getLayout() {
        return R.layout.brands_loyalty_fragment;
    }

    @Override
    protected void init() {
        super.init();
        close.setOnClickListener(v -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null)));
        brandTitle.setText(getView().getResources().getString(R.string.my_rewards, AppFirebaseManager.getInstance().getLoyaltyNomencalture()));
    }

    @Override
    public View getView() {
        // The inflated root held by BaseView is returned as-is; setData and init take their
        // Context and Resources from it.
        return view;
    }

    void setData(ArrayList<BrandsLoyaltyItem> brandsLoyaltyList) {
        // Every call builds a new adapter, so a second call replaces the whole list rather than
        // merging into it.
        BrandsLoyaltyAdapter adapter = new BrandsLoyaltyAdapter(getView().getContext());
        adapter.setDataprovider(brandsLoyaltyList);
        // APPNucleus.tablet picks the layout: false gives one item per row, true gives a grid with
        // two items per row.
        recyclerView.setLayoutManager(!APPNucleus.tablet ? new LinearLayoutManager(getView().getContext()) : new GridLayoutManager(getView().getContext(), 2));
        recyclerView.setAdapter(adapter);
    }

    public void showError(String errorMessage) {
        AppUtils.showToast(errorMessage);
    }

    @Override
    public boolean onBackPressed() {
        // Every back press returns false, with nothing consumed by this view.
        return false;
    }
}
