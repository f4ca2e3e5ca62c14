/*
 * Drives a vertical list of menu rows whose kind comes from each item's own view type. createView
 * inflates one of three holder classes, updateView passes the item to that holder's update, and
 * detaching a row cancels its animation through clear. Each holder sets its row height and colors
 * from the item. Group rows own a nested horizontal DelightMenuChildAdapter that receives the
 * group's children. An item's view type must match the holder whose update accepts that item's
 * class, because the item reaches update without a compile-time check.
 */
package com.zenroro.b2b.delightmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.views.CustomTextView;

public class DelightMenuAdapter extends AILAdapter.RecyclerAdapter<DelightMenuAdapter.AbstractViewHolder, IDelightVOTransform> {

    public DelightMenuAdapter(Context context) {
        super(context);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // 2 = diagonal divider, 3 = group tile, anything else = plain divider
        switch (viewType) {
            // Type 2 rows get a DiagonalDividerViewHolder; inflating with attachToRoot false
            // leaves adding the view to the RecyclerView.
            case 2:
                return new DiagonalDividerViewHolder(getLayoutInflater().inflate(R.layout.delight_child_diagonal_divider, parent, false));

            case 3:
                return new GroupViewHolder(getLayoutInflater().inflate(R.layout.delight_group_tile, parent, false));

            default:
                return new PlainDividerViewHolder(getLayoutInflater().inflate(R.layout.delight_child_plain_divider, parent, false));

        }
    }

    @Override
    protected void updateView(AbstractViewHolder holder, IDelightVOTransform data, int position) {
        // holder is used as a raw AbstractViewHolder, so data is cast only inside the subclass's
        // update; an item whose view type selects a holder for a different class fails at this
        // call.
        holder.update(data);
    }

    /**
     * The view type comes from the item at that position, so the data decides the row kind; an
     * item returning 3, for example, is shown with a GroupViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return get(position).getViewType();
    }

    @Override
    public void onViewDetachedFromWindow(AbstractViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Cancelling the row's animation when it leaves the window means a recycled holder does
        // not carry a running animation into its next binding.
        holder.clear();
    }

    /**
     * Declared as an inner class so subclasses can reach the enclosing adapter's context, as
     * GroupViewHolder does; T is the item class that update accepts.
     */
    public abstract class AbstractViewHolder<T> extends AILAdapter.ViewHolder {

        public AbstractViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void update(T data);

        /**
         * Does nothing by default; every subclass shown overrides it, calls super, then cancels
         * its own item view's animation.
         */
        protected void clear() {
        }
    }

    public class DiagonalDividerViewHolder extends AbstractViewHolder<DelightDiagonalDividerVOTransform> {
        @BindView(R.id.diagonal_view)
        DiagonalView diagonalView;
        public DiagonalDividerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(DelightDiagonalDividerVOTransform data) {
            // The height is written into the existing layout params, and requestLayout below makes
            // the new height take effect.
            itemView.getLayoutParams().height = data.getLayoutHeight();
            diagonalView.setPrimaryColor(data.getPrimaryColor());
            diagonalView.setSecondaryColor(data.getSecondaryColor());
            // setRotation reruns DiagonalView's init, which reapplies the stored colors, so the
            // two colors set just above survive this call.
            diagonalView.setRotation(data.isRotate());
            itemView.requestLayout();
        }

        @Override
        protected void clear() {
            super.clear();
            itemView.clearAnimation();
        }
    }

    public class PlainDividerViewHolder extends AbstractViewHolder<DelightPlainDividerVoTransform> {

        public PlainDividerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void update(DelightPlainDividerVoTransform data) {
            // A plain divider has no bound child views; the item view itself becomes a strip of
            // the given height and color.
            itemView.getLayoutParams().height = data.getLayoutHeight();
            itemView.requestLayout();
            itemView.setBackgroundColor(data.getPrimaryColor());
        }

        @Override
        protected void clear() {
            super.clear();
            itemView.clearAnimation();
        }
    }

    public class GroupViewHolder extends AbstractViewHolder<DelightVOTransform> {
        @BindView(R.id.title)
        CustomTextView title;
        @BindView(R.id.list_view)
        RecyclerView recyclerView;
        DelightMenuChildAdapter treeAdapter;
        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each group holder builds its child adapter and layout manager once, so rebinding
            // only swaps the child data provider.
            treeAdapter = new DelightMenuChildAdapter(DelightMenuAdapter.this.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(DelightMenuAdapter.this.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(treeAdapter);
        }

        @Override
        public void update(DelightVOTransform data) {
            title.setText(data.getGroupName());
            treeAdapter.setDataprovider(data.getChildren());
            itemView.getLayoutParams().height = data.getLayoutHeight();
            itemView.requestLayout();
            itemView.setBackgroundColor(data.getBackground());
            // The returned int goes straight to setVisibility, so it must be View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            title.setVisibility(data.getTitleVisibility());
        }

        @Override
        protected void clear() {
            super.clear();
            itemView.clearAnimation();
        }
    }


}
