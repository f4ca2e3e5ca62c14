/*
 * Lists the sub-entries of one product info page as rows of title and description. createView
 * inflates the sub-item layout into a holder that binds its two text views. updateView passes each
 * entry to its holder, which sets both texts and shows or hides the title according to the entry's
 * titleVisibility.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.views.CustomTextView;

public class ProductInfoSubItemAdapter extends AILAdapter.RecyclerAdapter<ProductInfoSubItemAdapter.SubItemViewHolder, ProductInfoVOTransform.ProductSubInfoVOTransform> {
    public ProductInfoSubItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected SubItemViewHolder createView(ViewGroup parent, int viewType) {
        return new SubItemViewHolder(getLayoutInflater().inflate(R.layout.product_info_sub_item, parent, false));
    }

    @Override
    protected void updateView(SubItemViewHolder holder, ProductInfoVOTransform.ProductSubInfoVOTransform data, int position) {
        holder.update(data);
    }

    /**
     * Static, unlike ProductInfoHolder, since it uses nothing from the enclosing adapter.
     */
    public static final class SubItemViewHolder extends PLPAdapter.AbstractViewHolder<ProductInfoVOTransform.ProductSubInfoVOTransform> {

        @BindView(R.id.header)
        CustomTextView header;

        @BindView(R.id.description)
        CustomTextView description;

        public SubItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void update(ProductInfoVOTransform.ProductSubInfoVOTransform data) {
            description.setText(data.getDescription());
            header.setText(data.getTitle());
            // The value goes straight to setVisibility, so it must be View.VISIBLE (0, the
            // default), INVISIBLE or GONE.
            header.setVisibility(data.titleVisibility);
        }
    }
}
