/*
 * Feeds each OrderStatusVO of a product row to its own cell. Each cell inflates the
 * order_details_status layout and wraps it in an OrderStatusView that does the drawing.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;

/**
 * The status timeline of one product row: one OrderStatusView cell per step.
 */
public class OrderDetailsStatusAdapter extends AILAdapter.RecyclerAdapter<OrderDetailsStatusAdapter.ViewHolder, OrderDetailsListProductItem.OrderStatusVO> {

    public OrderDetailsStatusAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.order_details_status, parent, false));
    }

    @Override
    protected void updateView(ViewHolder holder, OrderDetailsListProductItem.OrderStatusVO item, int position) {
        // All drawing of a step is left to OrderStatusView; this adapter only maps a position to
        // its item.
        holder.statusView.updateView(item);
    }

    public static class ViewHolder extends AILAdapter.ViewHolder {
        final OrderStatusView statusView;

        ViewHolder(View itemView) {
            super(itemView);
            // The OrderStatusView is built once per holder, so rebinding a recycled cell reuses
            // it.
            statusView = new OrderStatusView(itemView);
        }
    }
}
