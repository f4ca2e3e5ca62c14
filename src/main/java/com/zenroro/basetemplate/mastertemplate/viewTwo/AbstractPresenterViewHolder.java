/*
 * Base view holder for carousel components that binds a ProductCarouselTransform and drives a
 * ProductCarouselPresenter. update passes the section index, story index and transform to the
 * presenter. It then asks the presenter to load products for the story types collection, onSale
 * and newArrivals. It also offers helpers to dispatch a close event and to show a long toast.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;
import android.widget.Toast;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.service.UrlRedirectionManager;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.productcarousel.ProductCarouselComponentRequest;
import com.zenroro.basetemplate.mastertemplate.productcarousel.ProductCarouselPresenter;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.StoryTypeData;

public abstract class AbstractPresenterViewHolder extends AbstractViewHolder<ProductCarouselTransform> {

  public static final String PRODUCT_CAROUSAL_EMPTY = "PRODUCT_CAROUSAL_EMPTY";

  private ProductCarouselPresenter presenter;

  public AbstractPresenterViewHolder(View itemView, final String picassoTag) {
    super(itemView, picassoTag);
    this.picassoTag = picassoTag;
    presenter = new ProductCarouselPresenter();
    presenter.setPicassoTag(picassoTag);
  }

  protected void clear() {

  }

  @Override
  public void update(ProductCarouselTransform transform) {
    super.update(transform);
    StoryTypeData storyTypeData = transform.getStoryTypeData();
    // The presenter receives its indexes and transform before the null check, so it is configured
    // even when no request is sent.
    presenter.setSectionIndex(transform.getSectionIndex());
    presenter.setStoryIndex(transform.getStoryIndex());
    presenter.setTransform(transform);

    if(storyTypeData == null){
      return;
    }
    // Page type and the default collection id both come from the global PCM data; only the
    // collection type replaces the collection id with the story's own.
    String globalPCMData = transform.getGlobalPcmData();
    String pageType= new RedirectionType("",globalPCMData).getPageType();
    String collectionId =new StoryTypeData("",globalPCMData).getCollectionId();
    String type = storyTypeData.getType();
    // collection falls through to the shared load, onSale and newArrivals keep the global
    // collection id, and any other type returns without loading.
    switch (type){
      case "collection":
        collectionId=storyTypeData.getCollectionId();
        //proceed to load data
      case "onSale":
      case "newArrivals":
        //proceed to load data
        break;
      default:
        return;
    }
    presenter.load(new ProductCarouselComponentRequest(type, pageType ,"20",collectionId, UrlRedirectionManager
            .getLegalBrandNames(globalPCMData)));
  }

  /**
   * Sends a CLOSE_EVENT with no payload through the app-wide dispatcher.
   */
  protected void dispatchCloseEvent() {
    CoreEvent coreEvent;
    coreEvent = new CoreEvent("CLOSE_EVENT", null);
    APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
  }

  public void showToast(String msg) {
    Toast.makeText(itemView.getContext(), msg, Toast.LENGTH_LONG).show();
  }

  public ProductCarouselPresenter getPresenter() {
    return presenter;
  }
}
