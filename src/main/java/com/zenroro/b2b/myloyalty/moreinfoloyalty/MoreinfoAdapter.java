/*
 * Shows one row for each TierLoyalty in the more-info list. The base adapter calls createView to
 * inflate a brandloyalty_detail_item row and updateView for each position. The holder copies the
 * tier's type, criteria and earn values into three text views whose ids match the header row that
 * MoreInfoLoyaltyView labels.
 */
package com.zenroro.b2b.myloyalty.moreinfoloyalty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AbstractViewHolder;
import com.zenroro.b2b.myloyalty.business.TierLoyalty;

public class MoreinfoAdapter extends AILAdapter.RecyclerAdapter<MoreinfoAdapter.MoreinfoViewHolder, TierLoyalty> {

    public MoreinfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected MoreinfoViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout parameters.
        return new MoreinfoViewHolder (getLayoutInflater ().inflate (R.layout.brandloyalty_detail_item, parent, false));
    }

    @Override
    protected void updateView(MoreinfoViewHolder holder, TierLoyalty tierLoyalty, int position) {
        holder.update (tierLoyalty);
    }

    class MoreinfoViewHolder extends AbstractViewHolder<TierLoyalty>{
        @BindView(R.id.txvTier)
        TextView txvTier;
        @BindView(R.id.txvUpgradeCriteria)
        TextView txvUpgradeCriteria;
        @BindView(R.id.txvEarn)
        TextView txvEarn;

        MoreinfoViewHolder(View itemview){
            super (itemview);
            // Fills the three fields before update can be called on this holder.
            ButterKnife.bind(this,itemview);
        }

        @Override
        public void update(TierLoyalty tierLoyalty) {
            txvTier.setText (tierLoyalty.getType ());
            txvUpgradeCriteria.setText (tierLoyalty.getCriteria ());
            txvEarn.setText (tierLoyalty.getEarn ());
        }
    }
}
