/*
 * Fills store tiles in a list and turns taps on them into dispatcher events. Each row shows one
 * store's distance, index badge, name and address, and its button text depends on whether the item
 * is a pickup or a shop-a-store entry. Taps on the tile, its button or the call and directions
 * entries of its popup menu all go through one holder-owned event whose bundle carries the row
 * position as DATA and a CTA code as TYPE.
 */
package com.zenroro.b2b.shopastore;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class StoreAdapter extends AILAdapter.RecyclerAdapter<StoreAdapter.StoreHolder, StoreVOTransform> {
    public static final String STORE_PICKUP_CTA_EVENT = "STORE_PICKUP_CTA_EVENT";
    /**
     * CTA codes written as TYPE into the click event, telling listeners which control was tapped.
     */
    public static final int PICKUP_CTA = 2;
    public static final int ITEM_CTA = 3;
    public static final int SHOP_THE_STORE_CTA = 4;
    public static final int DIRECTIONS_CTA = 5;
    public static final int CALL_CTA = 7;

    public StoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item, and StoreHolder.getItemViewType later reads it back
        // to choose the button's event.
        return get(position).viewType;
    }

    @Override
    protected StoreHolder createView(ViewGroup parent, int viewType) {
        // Every view type uses the same tile layout; updateView and onPickupCTA tell the types
        // apart.
        return new StoreHolder(getLayoutInflater().inflate(R.layout.store_pickup_tile, parent, false));
    }

    @Override
    protected void updateView(StoreHolder holder, StoreVOTransform item, int position) {
        holder.distance.setText(item.getDistance());
        holder.locationIndex.setText(item.getFormattedIndex());
        holder.storeName.setText(item.getFcName());
        holder.storeInfo.setText(item.getAddress());
        // MULTIPLY tints the index badge's background with the store's colour.
        holder.locationIndex.getBackground().setColorFilter(item.color, PorterDuff.Mode.MULTIPLY);
        // view type 12 is the store pickup tile
        holder.pickupCTA.setText((item.viewType == StorePickupPresenter.STORE_PICKUP) ? R.string.pickup_text : R.string.shop_this_store_text);
        holder.moreMenu.setVisibility((item.viewType == StorePickupPresenter.STORE_PICKUP) ? View.GONE : View.VISIBLE);
        // The tag carries the store's index so the popup handler knows which store was tapped.
        holder.moreMenu.setTag(item.getIndex());
        RecyclerView.LayoutParams cardViewParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The index is one more than the row position, so index equal to the count means the last
        // row; it gets a 40 px bottom margin only when the list has more than one row.
        if (item.getIndex() == getItemCount() && getItemCount() > 1) {
            cardViewParams.setMargins(0, 0, 0, 40);
        } else {
            cardViewParams.setMargins(0, 0, 0, 0);
        }
        holder.itemView.setLayoutParams(cardViewParams);

    }

    public static class StoreHolder extends AILAdapter.ViewHolder {
        @BindView(R.id.pickup_cta)
        AppCompatTextView pickupCTA;
        @BindView(R.id.more_options)
        ImageView moreMenu;
        @BindView(R.id.store_name)
        AppCompatTextView storeName;
        @BindView(R.id.store_index)
        AppCompatTextView locationIndex;
        @BindView(R.id.distance_text)
        AppCompatTextView distance;
        @BindView(R.id.store_info)
        AppCompatTextView storeInfo;
        /**
         * One event and bundle are reused for every tap from this holder; each dispatch overwrites
         * DATA and TYPE.
         */
        private final CoreEvent event;

        public StoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            event = new CoreEvent(STORE_PICKUP_CTA_EVENT, new Bundle());
            // A tap anywhere else on the tile reports the holder's adapter position with ITEM_CTA.
            itemView.setOnClickListener(v -> dispatchClickEvent(getAdapterPosition(), ITEM_CTA));
        }

        @OnClick(R.id.more_options)
        void onMoreClick(View v) {
            int index = (int) v.getTag();
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.shop_a_store_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Subtracting one turns the store's index back into its row position.
                    onOptionsItemSelected(item, index - 1);
                    return true;
                }
            });
            popup.show();
        }

        private void onOptionsItemSelected(MenuItem item, int position) {
            int id = item.getItemId();
            // Menu ids other than call and directions dispatch nothing.
            if (id == R.id.action_call) {
                dispatchClickEvent(position, CALL_CTA);
            } else if (id == R.id.action_directions) {
                dispatchClickEvent(position, DIRECTIONS_CTA);
            }
        }

        @OnClick(R.id.pickup_cta)
        void onPickupCTA() {
            // view type 13 is the store search tile
            if (getItemViewType() == StorePickupPresenter.SHOP_A_STORE) {
                dispatchClickEvent(getAdapterPosition(), SHOP_THE_STORE_CTA);
            } else {
                dispatchClickEvent(getAdapterPosition(), PICKUP_CTA);
            }
        }

        private void dispatchClickEvent(int index, int cta) {
            event.getmExtra().putInt("DATA", index);
            event.getmExtra().putInt("TYPE", cta);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }

    }

}
