/*
 * Feeds DeliveryChargeVOTransform items into a RecyclerView, choosing a header row or a plain
 * description row from each item's own type. Both holders inherit from DeliveryChargeTile, whose
 * constructor binds views through ButterKnife, so the header gets its extra count field bound by
 * the same call. Rendering is delegated to each holder's update method.
 */
package com.zenroro.b2b.deliverycharges;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.views.CustomTextView;

public class DeliveryChargesAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.AbstractViewHolder,DeliveryChargeVOTransform> {

    public DeliveryChargesAdapter(Context context) {
        super(context);
    }

    @Override
    protected PLPAdapter.AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // Only type 1 yields a header; every other type value falls back to a description tile.
        if (viewType == 1) {
            return new DeliveryChargeHeader(getLayoutInflater().inflate(R.layout.delivery_charge_item_header_layout, parent, false));
        } else {
            return new DeliveryChargeTile(getLayoutInflater().inflate(R.layout.delivery_charge_description, parent, false));
        }
    }

    @Override
    protected void updateView(PLPAdapter.AbstractViewHolder holder, DeliveryChargeVOTransform item, int position) {
        holder.update(item);

    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item, so items must use 1 for headers to match
        // createView.
        return get(position).getType();
    }

    static class DeliveryChargeTile extends PLPAdapter.AbstractViewHolder<DeliveryChargeVOTransform> {
        @BindView(R.id.description)
        CustomTextView value;

        @Override
        public void update(DeliveryChargeVOTransform item) {
            value.setText(item.getText());
        }

        public DeliveryChargeTile(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds no bind call of its own: ButterKnife.bind in the base constructor looks up the binding
     * for the runtime class, which fills both value and count.
     */
    final static class DeliveryChargeHeader extends DeliveryChargeTile{

        @BindView(R.id.count_text)
        CustomTextView count;


        @Override
        public void update(DeliveryChargeVOTransform defaultCVO) {
            // Sets the description text first, then the count.
            super.update(defaultCVO);
            count.setText(defaultCVO.getCountText());
        }

        public DeliveryChargeHeader(View view) {
            super(view);
        }
    }
}
