package com.zenroro.b2b.checkout.mybag;

import android.content.Context;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter;

/**
 * Bag lines of the my bag screen, on the same row layout as the shipping step.
 */
public class MyBagAdapter extends MyAbstractBagAdapter<BagItemAbstract, MyAbstractBagAdapter.MyBagViewHolder<BagItemAbstract>> {

    public MyBagAdapter(Context context, String picassoTag) {
        super(context, picassoTag);
    }

    @Override
    protected MyBagViewHolder<BagItemAbstract> createView(ViewGroup parent, int viewType) {
        return new MyBagViewHolder<>(getLayoutInflater().inflate(R.layout.checkout_product_info_layout, parent, false), this.picassoTag);
    }
}
