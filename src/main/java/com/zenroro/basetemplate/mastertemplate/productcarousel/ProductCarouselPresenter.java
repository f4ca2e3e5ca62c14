/*
 * Drives a horizontal product list from a CarouselProductListLoader that runs on the io scheduler
 * and reports back through the inherited subscriber. bindView creates the adapter and shows the
 * view only once a result exists. onComplete stamps section and story indices on each product,
 * feeds the adapter, and shows or hides the list. onFail hides the list and dispatches an
 * empty-carousel event carrying the transform given to setTransform. Either outcome then clears
 * that transform.
 */
package com.zenroro.basetemplate.mastertemplate.productcarousel;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.pdp.recentlyviewed.HorizontalProductList;
import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedAdapter;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;

import java.util.List;

import rx.schedulers.Schedulers;

public class ProductCarouselPresenter extends ProcessorPresenter<HorizontalProductList, List<ProductVOTransform>, ProductCarouselComponentRequest, CarouselProductListLoader> {

    private RecentlyViewedAdapter adapter;
    private String sectionIndex;
    private String storyIndex;
    /**
     * Used only to fill the failure event, and set back to null after every completion or failure.
     */
    private ProductCarouselTransform transform;
    @Override
    public void bindView(HorizontalProductList view) {
        super.bindView(view);
        // Created once, from the first bound view's context. onDestroy nulls it, so a bind after
        // that builds a new adapter.
        if(adapter==null)
            adapter = new RecentlyViewedAdapter(view.getView().getContext(),picassoTag);
        // A result that arrived before the view was bound is shown now. Without one the list stays
        // hidden until onComplete.
        if (result != null) {
            getView().show();
            getView().setAdapter(adapter,false);
        } else {
            getView().hide();
        }
    }

    @Override
    protected void createInteractor(ProductCarouselComponentRequest request) {
        interactor = new CarouselProductListLoader(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onFail(int errorCode, String errorMsg) {
        if (didViewAttached()) {
            getView().hide();
        }
        CoreEvent event = new CoreEvent("PRODUCT_CAROUSAL_EMPTY",new Bundle());
        // Holds null if setTransform was not called again after the last load finished.
        event.getmExtra().putParcelable("item",transform);
        event.getmExtra().putString("sectionIndex",getSectionIndex());
        APPNucleus.getmDispatcher().dispatchEvent(event);
        disposeProductCarousal();
    }

    private void disposeProductCarousal() {
        transform = null;
    }
    @Override
    protected void onComplete() {
        // Indices go onto every product only when Utils.checkEmpty does not report the section
        // index as empty. The story index is copied with it as it stands.
        if(!Utils.checkEmpty(getSectionIndex())){
            for (int i=0;i<result.size();i++){
                result.get(i).setSectionIndex(getSectionIndex());
                result.get(i).setStoryIndex(getStoryIndex());
            }
        }
        // adapter is only created in bindView, so this needs a view to have been bound before the
        // load completes.
        adapter.setDataprovider((List) result);
        if (didViewAttached()) {
            // An empty result hides the list instead of showing a blank row.
            if (!result.isEmpty()) {
                getView().setAdapter(adapter,false);
                getView().show();
            } else {
                getView().hide();
            }
        }
        disposeProductCarousal();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adapter!=null) {
            adapter.onDestroy();
        }
        adapter=null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adapter!=null) {
            // Redraws the rows from the adapter's current data when the screen resumes.
            adapter.notifyDataSetChanged();
        }
    }

    public String getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(String sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public String getStoryIndex() {
        return storyIndex;
    }

    public void setStoryIndex(String storyIndex) {
        this.storyIndex = storyIndex;
    }

    public void setTransform(ProductCarouselTransform transform) {
        this.transform = transform;
    }
}
