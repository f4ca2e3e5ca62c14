package com.zenroro.b2b.myloyalty.moreinfoloyalty;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.fragment.MVFragment;
import com.zenroro.b2b.myloyalty.business.BottomItems;
import com.zenroro.b2b.myloyalty.business.Data;
import com.zenroro.b2b.myloyalty.business.MoreInfoLoyaltyResponse;

import java.util.ArrayList;

/**
 * A brand's loyalty programme, from the DATA (and the member's TIER) the brand list hands over:
 * its tiers with their criteria and earn rates, then its rules on points expiry, points value,
 * redeeming and tier downgrade.
 */
public class MoreInfoLoyaltyFragment extends MVFragment<MoreInfoLoyaltyView> {

    @Override
    public Class<MoreInfoLoyaltyView> getViewClass() {
        return MoreInfoLoyaltyView.class;
    }

    @Override
    protected void onBindView() {
        Data data = getArguments().<MoreInfoLoyaltyResponse>getParcelable("DATA").getData();
        getview().setTitle(getArguments().getString("TIER"), data.getTiers().size());
        getview().postList(data.getTiers());
        ArrayList<BottomItems> rules = new ArrayList<>();
        rules.add(new BottomItems(getString(R.string.myloyalty_expiry), R.drawable.myloyalty_expiry, data.getExpiryCriteria()));
        rules.add(new BottomItems(getString(R.string.myloyalty_points_value), R.drawable.myloyalty_points_value, data.getPointsConversion()));
        rules.add(new BottomItems(getString(R.string.myloyalty_burn_cap), R.drawable.myloyalty_burn_cap, data.getBurnCap()));
        rules.add(new BottomItems(getString(R.string.myloyalty_downgrade), R.drawable.myloyalty_downgrade, data.getTierDowngradeCriteria()));
        getview().setBottomItems(rules);
    }

    @Override
    protected void onUnbindView() {
    }
}
