/*
 * Renders one product info page: a tinted blend image, a header title and a list of sub-entries.
 * init creates the sub-item adapter and sizes the blend image from the screen dimensions. update
 * must come after init, because it feeds that adapter. update also applies the item's color code
 * as a multiply filter on both image views and as the container's background.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.graphics.PorterDuff;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.ClosableViewBase;

public class ProductInfoItemView extends ClosableViewBase {

    ProductInfoSubItemAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.product_info_item;
    }

    @BindView(R.id.blend_overlay)
    LinearLayout blendOverlay;

    @BindView(R.id.blend_image)
    AppCompatImageView blendImage;

    @BindView(R.id.blend_container)
    AppCompatImageView blendHolder;

    @BindView(R.id.sub_info_list)
    RecyclerView subList;

    public void update(ProductInfoVOTransform dataAt, String picassoTag) {
        ImageRepository.loadImageNoFit(getView().getContext(), dataAt.getImage(), R.color.transparent, blendImage, picassoTag);
        setHeader(dataAt.getTitle());
        // The adapter receives the page's sub-entry list as is; for a row built with only title
        // and icon this list is null.
        adapter.setDataprovider(dataAt.getSubInfoVOTransforms());

        blendImage.setColorFilter(dataAt.getColorCode(), PorterDuff.Mode.MULTIPLY);
        blendHolder.setColorFilter(dataAt.getColorCode(), PorterDuff.Mode.MULTIPLY);
        blendHolder.setBackgroundColor(dataAt.getColorCode());
    }

    @Override
    protected void init() {
        super.init();
        adapter = new ProductInfoSubItemAdapter(view.getContext());

        // Offset the blended image by 20% of the screen width and 30% of the screen height
        double height = APPNucleus.getScreenHeight() * 0.3;
        final double width = APPNucleus.getScreenWidth() * 0.2;
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) blendImage.getLayoutParams();
        // For example, on a 1080 x 1920 screen the offsets are 216 and 576. The image is then
        // (1080 - 216) * 2 = 1728 px wide, with 216 px left and 576 px top padding, so it is wider
        // than the screen.
        layoutParams.width = ((int) APPNucleus.getScreenWidth() - (int) width) * 2;
        blendImage.setPadding((int) width, (int) height, 0, 0);
        blendImage.setLayoutParams(layoutParams);

        subList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        subList.setAdapter(adapter);
    }
}
