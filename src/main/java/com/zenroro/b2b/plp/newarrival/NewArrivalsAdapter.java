/*
 * Shows the content of an empty or failed new-arrivals listing in a RecyclerView. Each
 * NoResultVOTransform picks its row through getViewType. Type 2 gets a header with a horizontal
 * product carousel fed from the item's transforms; any other type gets a full-width no-network
 * image. Both holders receive the tag passed to the adapter, and the carousel's own adapter gets
 * it as well.
 */
package com.zenroro.b2b.plp.newarrival;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.pdp.recentlyviewed.HorizontalProductList;
import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedAdapter;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalTransformer.NoResultVOTransform;
import com.zenroro.b2b.utils.ImageRepository;

public class NewArrivalsAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.AbstractViewHolder, NoResultVOTransform> {

    /**
     * Passed on to each holder for its image loads.
     */
    protected final String picassoTag;

    public NewArrivalsAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected PLPAdapter.AbstractViewHolder createView(ViewGroup viewGroup, int viewType) {
        // This check must match the values getViewType returns; for example, 2 builds the carousel
        // row, while 0, 1 or any other value falls through to the error image.
        if (viewType == 2) {
            return new NoResultItemViewHolder(getLayoutInflater()
                    .inflate(R.layout.no_result_item_layout,
                            viewGroup, false), picassoTag);
        }
        return new ErrorImageViewHolder(getLayoutInflater()
                .inflate(R.layout.no_result_layout, viewGroup,
                        false), picassoTag);
    }

    @Override
    protected void updateView(PLPAdapter.AbstractViewHolder holder, NoResultVOTransform item, int position) {
        holder.update(item);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type decides the row layout, so one list can mix both kinds of row.
        return get(position).getViewType();
    }


    public static final class ErrorImageViewHolder extends PLPAdapter.AbstractViewHolder<NoResultVOTransform> {
        protected final String picassoTag;

        @Override
        public void update(NoResultVOTransform uiData) {
            // uiData is not read; each error row loads the same no_network drawable at screen
            // width.
            ImageRepository.loadImage(itemView.getContext(), R.drawable.no_network, R.color.white, APPNucleus.getScreenWidth(), imageView, picassoTag);
        }

        @BindView(R.id.no_result_image)
        AppCompatImageView imageView;
        @BindView(R.id.no_result_text)
        AppCompatTextView errorText;


        private ErrorImageViewHolder(View view, String picassoTag) {
            super(view);
            this.picassoTag = picassoTag;
            ButterKnife.bind(this, view);
            // This must run after ButterKnife.bind, since imageView is null until then.
            aspectRatio(imageView);
        }

        protected void aspectRatio(final AppCompatImageView imageView) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = APPNucleus.getScreenWidth();
            // The height is 0.615 of the screen width, cast down to an int; for example, a
            // 1080-pixel-wide screen gives a 1080 by 664 image.
            layoutParams.height = (int) (APPNucleus.getScreenWidth() * 0.615);
            imageView.setLayoutParams(layoutParams);
        }
    }

    public static final class NoResultItemViewHolder extends PLPAdapter.AbstractViewHolder<NoResultVOTransform> {

        final HorizontalProductList horizontalProductList;
        final RecentlyViewedAdapter adapter;
        private NoResultVOTransform transform;

        public NoResultItemViewHolder(View itemView, String picasoTag) {
            super(itemView);
            // The carousel and its adapter are built once per holder; each update changes only
            // their data and labels.
            this.horizontalProductList = new HorizontalProductList(itemView);
            picassoTag = picasoTag;
            adapter = new RecentlyViewedAdapter(itemView.getContext(), picasoTag);
            // setList(false) and showViewAll are applied once here, and update never repeats them.
            adapter.setList(false);
            horizontalProductList.setAdapter(adapter, true);
            horizontalProductList.showViewAll();
        }

        protected final String picassoTag;

        @Override
        public void update(NoResultVOTransform uiData) {
            this.transform = uiData;
            horizontalProductList.setContentType(transform.getContentType());
            horizontalProductList.getHeader().setText(transform.getHeader());
            adapter.setDataprovider(uiData.getTransforms());
            // Content type 1 sets the carousel's action to new_arr; every other type sets it to
            // on_sale.
            adapter.setAction(this.transform.getContentType() == 1 ?
                    "new_arr" : "on_sale");
        }
    }
}
