/*
 * Feeds a list of BottomItems into a grid of cells, each showing a header, an image and a
 * description. The base RecyclerAdapter calls createView to inflate a cell and updateView to fill
 * it. updateView only hands the item to the holder, whose update copies three item fields into the
 * views bound in its constructor.
 */
package com.zenroro.b2b.myloyalty.moreinfoloyalty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AbstractViewHolder;
import com.zenroro.b2b.myloyalty.business.BottomItems;

public class BottomItemsAdapter extends AILAdapter.RecyclerAdapter<BottomItemsAdapter.BottomItemsViewHolder, BottomItems> {
    public BottomItemsAdapter(Context context){
        super(context);

    }
    @Override
    protected BottomItemsViewHolder createView(ViewGroup parent, int viewtype) {
        // Inflates against parent for its layout parameters but with attachToRoot false, since the
        // RecyclerView attaches the cell itself.
        return new BottomItemsViewHolder(getLayoutInflater().inflate(R.layout.loyalty_grid_loyalty_bottom_item,parent,false));
    }

    @Override
    protected void updateView(BottomItemsViewHolder bottomItemsViewHolder, BottomItems bottomItems, int position) {
        bottomItemsViewHolder.update( bottomItems );

    }
    public class BottomItemsViewHolder extends AbstractViewHolder<BottomItems> {
        @BindView ( R.id.txvCriteriaDescription )
        TextView description;
        @BindView ( R.id.imvLoyaltyCriteria )
        ImageView imvLoyaltyCriteria;
        @BindView ( R.id.txvLoyaltyCriteria )
        TextView txvLoyaltyCriteria;

        BottomItemsViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the three view fields before any update call reads them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BottomItems item) {
            description.setText (item.getDescriptionText ());
            // getImage must return a drawable resource id, since it goes straight to
            // setImageResource.
            imvLoyaltyCriteria.setImageResource (item.getImage ());
            txvLoyaltyCriteria.setText (item.getHeaderText ());
        }
    }
}
