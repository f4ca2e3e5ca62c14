/*
 * Drives the loyalty more-info screen: a header row, a list of tier rows, a title, a grid of
 * bottom items and a close button. init styles and labels the header row and makes close dispatch
 * a POP_EVENT through APPNucleus. Callers then supply data through postList, setTitle and
 * setBottomItems, each of which reads getView(), so they must run after the view exists. postList
 * and setBottomItems build a fresh adapter and layout manager on every call, replacing any earlier
 * ones.
 */
package com.zenroro.b2b.myloyalty.moreinfoloyalty;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.myloyalty.business.BottomItems;
import com.zenroro.b2b.myloyalty.business.TierLoyalty;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.views.BaseView;

import java.util.ArrayList;

public class MoreInfoLoyaltyView extends BaseView {

    @BindView(R.id.recycler_brand_loyalty)
    RecyclerView recyclerView;
    @BindView(R.id.txvTier)
    TextView txvTier;
    @BindView(R.id.txvUpgradeCriteria)
    TextView txvUpgradeCriteria;
    @BindView(R.id.txvEarn)
    TextView txvEarn;
    @BindView(R.id.txvBrandLoyaltyTitle)
    TextView txvBrandLoyaltyTitle;
    @BindView(R.id.recycler_bottom_items)
    RecyclerView bottomRecyclerView;
    @BindView(R.id.imvClose)
    ImageView close;

    @Override
    protected int getLayout() {
        return R.layout.more_info_loyalty_fragment;
    }

    @Override
    protected void init() {
        super.init();
        // All three header labels share one text appearance and get their captions from string
        // resources rather than from the layout.
        txvTier.setTextAppearance(getView().getContext(), R.style.loyalty_style_head_2);
        txvUpgradeCriteria.setTextAppearance(getView().getContext(), R.style.loyalty_style_head_2);
        txvEarn.setTextAppearance(getView().getContext(), R.style.loyalty_style_head_2);
        Resources resources = getView().getResources();
        txvTier.setText(resources.getString(R.string.tier));
        txvUpgradeCriteria.setText(resources.getString(R.string.upgrade_criteria));
        txvEarn.setText(resources.getString(R.string.earn));

        // The event carries no payload; the close image only dispatches it and does nothing else
        // itself.
        close.setOnClickListener (view -> APPNucleus.getmDispatcher ().dispatchEvent (new CoreEvent("POP_EVENT",null)));
    }

    public void postList(ArrayList<TierLoyalty> result) {
        initialiseAdapter (result);
    }

    private void initialiseAdapter(ArrayList<TierLoyalty> result) {
        MoreinfoAdapter adapter = new MoreinfoAdapter (getView ().getContext ());
        adapter.setDataprovider (result);
        recyclerView.setLayoutManager (new LinearLayoutManager (getView ().getContext ()));
        recyclerView.setAdapter (adapter);
    }

    public void setTitle(String currentTier, int size) {
        // With more than one tier, the current tier name fills the first slot of more_info_header;
        // with size 0 or 1 an empty string goes there instead. In both cases the second slot gets
        // the loyalty nomenclature from AppFirebaseManager.
        String t =  size > 1?getView ().getResources ().getString (R.string.more_info_header,currentTier,
                AppFirebaseManager.getInstance().getLoyaltyNomencalture()):getView ().getResources ().getString (R.string.more_info_header,"", AppFirebaseManager.getInstance().getLoyaltyNomencalture());

        txvBrandLoyaltyTitle.setText (t);
    }
    public void setBottomItems(ArrayList<BottomItems> result) {
        BottomItemsAdapter adapter = new BottomItemsAdapter (getView ().getContext ());
        adapter.setDataprovider (result);
        // Two columns on phones and four when APPNucleus.tablet is set, so eight items fill four
        // rows or two rows.
        bottomRecyclerView.setLayoutManager (!APPNucleus.tablet ? new GridLayoutManager (getView ().getContext (),2):new GridLayoutManager (getView ().getContext (),4));
        bottomRecyclerView.setAdapter (adapter);
    }
}
