/*
 * Shows a list of product info rows, each a header text with an optional leading icon and a right
 * arrow. createView gives every new holder the adapter's whole data list. The holder packs that
 * list into a CoreEvent under "ARGUMENTS" when it is built, and stamps "POSITION" on each update.
 * A tap then dispatches the event through the application dispatcher, carrying every item plus the
 * tapped index. These are the same keys ProductInfoDialog reads from its arguments.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.plp.PLPAdapter;

import java.util.ArrayList;

public class ProductInfoAdapter extends AILAdapter.RecyclerAdapter<ProductInfoAdapter.ProductInfoHolder, ProductInfoVOTransform> {

    public static final String PRODUCT_INFO_CLICK_EVENT = "PRODUCT_INFO_CLICK_EVENT";

    public ProductInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected ProductInfoHolder createView(ViewGroup parent, int viewType) {
        // The cast throws ClassCastException if the data provider is a List other than ArrayList.
        return new ProductInfoHolder(getLayoutInflater().inflate(R.layout.pdp_info_tile, parent, false), (ArrayList<ProductInfoVOTransform>) getDataprovider());
    }

    @Override
    protected void updateView(ProductInfoHolder holder, ProductInfoVOTransform data, int position) {
        holder.update(data);
    }

    final class ProductInfoHolder extends PLPAdapter.AbstractViewHolder<ProductInfoVOTransform> {

        /**
         * One event per holder, reused across rebinds; update changes only its POSITION extra.
         */
        private final CoreEvent event ;

        @BindView(R.id.header)
        AppCompatTextView header;

        public ProductInfoHolder(View v, ArrayList<ProductInfoVOTransform> data) {
            super(v);
            event = new CoreEvent(PRODUCT_INFO_CLICK_EVENT, new Bundle());
            event.getmExtra().putParcelableArrayList("ARGUMENTS", data);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.header)
        void onItemclick() {
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }

        @Override
        public void update(ProductInfoVOTransform data) {
            // Overwritten on every rebind, so a recycled holder reports the row it shows now, not
            // the row it was created for.
            event.getmExtra().putInt("POSITION", getCurrentPosition());
            header.setText(data.getTitle());
            // An imageRes of 0, which rows get when no icon is given, means no start icon; a
            // positive id is drawn at the start, and the arrow is drawn at the end either way.
            if (data.getImageRes() > 0) {
                header.setCompoundDrawablesWithIntrinsicBounds(data.getImageRes(),
                        0,
                        R.drawable.icon_arrow_right_layer_list_black,
                        0);
            } else {
                header.setCompoundDrawablesWithIntrinsicBounds(0,
                        0,
                        R.drawable.icon_arrow_right_layer_list_black,
                        0);
            }
            header.setCompoundDrawablePadding((int) ProductInfoAdapter.this.getContext().getResources().getDimension(R.dimen.padding_16));
            itemView.invalidate();
        }
    }
}
