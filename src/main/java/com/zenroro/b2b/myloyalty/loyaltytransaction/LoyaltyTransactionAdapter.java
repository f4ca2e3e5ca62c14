/*
 * RecyclerView adapter for the loyalty transaction list, built on the app's
 * AILAdapter.RecyclerAdapter base. createView inflates the row layout for each new holder.
 * updateView hands a LoyaltyTransactionItem to that holder, which copies its texts and icon into
 * the bound views. The base class decides which item and position each call gets.
 */
package com.zenroro.b2b.myloyalty.loyaltytransaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AbstractViewHolder;
import com.zenroro.b2b.myloyalty.business.LoyaltyTransactionItem;

public class LoyaltyTransactionAdapter extends AILAdapter.RecyclerAdapter<LoyaltyTransactionAdapter.LoyaltyTransactionViewHolder, LoyaltyTransactionItem> {

    public LoyaltyTransactionAdapter(Context context) {
        super(context);
    }

    @Override
    protected LoyaltyTransactionViewHolder createView(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new LoyaltyTransactionViewHolder(getLayoutInflater().inflate(R.layout.loyalty_transaction_item_layout, parent, false));
    }

    @Override
    protected void updateView(LoyaltyTransactionViewHolder holder, LoyaltyTransactionItem item, int position) {
        holder.update(item);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class LoyaltyTransactionViewHolder extends AbstractViewHolder<LoyaltyTransactionItem> {
        @BindView(R.id.loyalty_transaction_icon) AppCompatImageView icon;
        @BindView(R.id.tv_brand_name) AppCompatTextView purchasedFrom;
        @BindView(R.id.tv_date_time) AppCompatTextView billingDate;
        @BindView(R.id.tv_amount_earned_burned) AppCompatTextView earnedBurnedAmount;
        @BindView(R.id.tv_balance) AppCompatTextView balance;

        public LoyaltyTransactionViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields right after the base constructor. Without this step,
            // update would call methods on null views.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(LoyaltyTransactionItem data) {
            purchasedFrom.setText(data.getPurchasedFrom());
            billingDate.setText(data.getBillingDate());
            earnedBurnedAmount.setText(data.getEarnedBurnedPoints());
            balance.setText(data.getLoyaltyBalance());
            icon.setImageResource(data.getImageResourceId());
        }
    }
}
