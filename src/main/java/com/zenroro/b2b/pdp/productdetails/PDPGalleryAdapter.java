/*
 * Backs a ViewPager of product images. Each page is a new image view loaded through
 * ImageRepository with the image's zoom URL, a placeholder colour chosen by page position, and
 * this adapter's Picasso tag. Subclasses change the URL, the colour or the tap behaviour through
 * the protected hooks. destroy empties the items.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.utils.ImageRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of product images; a tap on one sends IMAGE_CLICK_EVENT unless a subclass says otherwise.
 */
public class PDPGalleryAdapter extends PagerAdapter {

    protected final String picassoTag;
    /**
     * Starts empty so getCount is 0 before any setItems call.
     */
    private List<Image> items = new ArrayList<>();

    public PDPGalleryAdapter(LayoutInflater inflater, String picassoTag) {
        this.picassoTag = picassoTag;
    }

    /**
     * A null list shows no pages.
     */
    public void setItems(List<Image> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AppCompatImageView imageView = new AppCompatImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The listener is fetched for each page, so an override that returns null leaves every
        // page with no tap action.
        imageView.setOnClickListener(setImageClickListener());
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // position indexes items directly, so the list must not shrink without a call to
        // notifyDataSetChanged.
        ImageRepository.loadImage(container.getContext(), getImageUrl(items.get(position)), getPlaceHolderColor(position), imageView, picassoTag);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object returned by instantiateItem is the image view itself, so it can be removed
        // without unwrapping.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches instantiateItem, which returns the page's view as its key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so
        // setItems rebuilds all pages instead of keeping images from the old list.
        return POSITION_NONE;
    }

    protected String getImageUrl(Image image) {
        return image.getZoom();
    }

    protected View.OnClickListener setImageClickListener() {
        return v -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("IMAGE_CLICK_EVENT", null));
    }

    protected int getPlaceHolderColor(int position) {
        // The colour depends only on the position, so the same page gets the same placeholder each
        // time it is rebuilt.
        return ProductView.getColor(position);
    }

    /**
     * Drops the images when the page goes away.
     */
    public void destroy() {
        // No notifyDataSetChanged follows, so pages already built stay until the pager next asks
        // for pages.
        items = new ArrayList<>();
    }
}
