/*
 * Base for a product tile in listing screens: it holds the bound tile views and turns taps on them
 * into dispatcher events. One ProductEvent per tile carries the product, position and action, and
 * is sent as type 0 for product taps or type 2 for favourite taps. Offer taps send a separate
 * OfferEvent instead. The update methods redraw the offer text, favourite state, more-colours
 * label and image from the product held by that event, and two helpers build wishlist analytics
 * payloads.
 */
package com.zenroro.b2b.plp;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.offers.OfferEvent;
import com.zenroro.b2b.plp.business.OfferVOTransform;
import com.zenroro.b2b.sacnandshop.productloader.ProductEvent;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractProductView extends BaseView {
  /**
   * offerText, primaryImage, favourite, moreColors and outOfStockView may stay null when a layout
   * lacks them; brandName, productName and price are required.
   */
  @BindView(R.id.brand_name) AppCompatTextView brandName;
  @BindView(R.id.product_name) AppCompatTextView productName;
  @BindView(R.id.price_details) AppCompatTextView price;
  @BindView(R.id.offer_text) AppCompatTextView offerText;
  @BindView(R.id.primary_image) AppCompatImageView primaryImage;
  @BindView(R.id.favorite) AppCompatImageButton favourite;
  @BindView(R.id.list_more_colors) CustomTextView moreColors;
  @BindView(R.id.out_of_stock_container) View outOfStockView;
  /**
   * Set through setPosition before taps, copied into the event on each click and used to pick the
   * placeholder colour.
   */
  protected int position;
  ProductVOTransform product;

  /**
   * Built once per tile with no payload and sub-type 1; onOfferClick fills in the offers before
   * each dispatch.
   */
  final OfferEvent offerEvent;

  public AbstractProductView(View view) {
    super(view);
    offerEvent = new OfferEvent(null);
    offerEvent.setSubType(1);
  }

  /**
   * The new state is the opposite of the button's current selection (an unselected heart yields
   * true). It is written to both the event and the button, then sent as event type 2.
   */
  @OnClick(R.id.favorite) @Optional void onFavouriteClick() {
    event.setPosition(position);
    event.setFavourite(!favourite.isSelected());
    favourite.setSelected(event.isFavourite());
    event.setEventType(2);
    APPNucleus.getmDispatcher().dispatchEvent(event);
  }

  @OnClick(R.id.offer_text) @Optional void onOfferClick() {
    // Offers come from the product field, not from event, so that field must be set before the
    // offer text is tapped.
    offerEvent.setOffers(product.getOffers());
    APPNucleus.getmDispatcher().dispatchEvent(offerEvent);
  }

  /**
   * Reused by product and favourite taps; each handler overwrites position and event type before
   * dispatching it.
   */
  final ProductEvent event = new ProductEvent("PRODUCT_VIEW_EVENT", 0);

  public ProductEvent getEvent() {
    return event;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public AppCompatTextView getBrandName() {
    return brandName;
  }

  public AppCompatTextView getProductName() {
    return productName;
  }

  public AppCompatTextView getPrice() {
    return price;
  }

  public AppCompatTextView getOfferText() {
    return offerText;
  }

  public AppCompatImageView getPrimaryImage() {
    return primaryImage;
  }

  public AppCompatImageButton getFavourite() {
    return favourite;
  }

  private String action;

  public void setAction(String action) {
    this.action = action;
    event.setAction(action);
  }

  @Override protected int getLayout() {
    return 0;
  }

  /**
   * Sends event type 0 with the primary image as the transition view, which is null when the
   * layout has no primary image.
   */
  @OnClick({ R.id.primary_image, R.id.product_tile }) @Optional void onProductClick() {
    event.setPosition(position);
    event.setEventType(0);
    event.setTransitionView(AbstractProductView.this.primaryImage);
    APPNucleus.getmDispatcher().dispatchEvent(event);
  }

  @OnClick({ R.id.more_price_info }) @Optional void onMorePriceInfoClick() {
    CoreEvent event = new CoreEvent("MORE_INFO_CLICK", new Bundle());
    APPNucleus.getmDispatcher().dispatchEvent(event);
  }

  public void updateOffer() {
    offerText.setText(event.getProduct().getOfferText());
    offerText.setVisibility(event.getProduct().offerVisibility);
  }

  public void updateFavourite() {
    favourite.setSelected(APPNucleus.getFavouritesRepo().isFavourite(event.getProduct().getStyleId()));
  }

  public void updateMoreColors() {
    moreColors.setVisibility(event.getProduct().moreColorsVisibility);
    moreColors.setText(event.getProduct().getMoreColorsText());
  }

  /**
   * Centres the label on position, for example height 40 and position 100 give a top margin of 80;
   * the parent must use margin layout params.
   */
  public void alignMoreColors(int height, int position) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) moreColors.getLayoutParams();
    params.topMargin = position - height / 2;
    params.height = height;
    moreColors.setLayoutParams(params);
  }

  public void updateImage(String variant, int height) {
    ImageRepository.loadImageFitHeight(view.getContext(), event.getProduct().getPrimaryImage(),
        height, getColor(position), primaryImage, variant);
  }

  /**
   * Cycles through the shared palette by index, for example with 4 colours position 5 picks index
   * 1.
   */
  public static int getColor(int position) {
    return ProductView.colors[position % ProductView.colors.length];
  }

  public void aspectRatio(AppCompatImageView productImage) {
    ViewGroup.LayoutParams layoutParams = productImage.getLayoutParams();
    layoutParams.height = APPNucleus.getPlpImageHeight();
    productImage.setLayoutParams(layoutParams);
  }

  public void clearImage() {}

  /**
   * Builds a wishlist payload from the event's product. Price, category, colour and stock fields
   * are added only when the style info has a selected size.
   */
  protected void logMoengageEvent() {
    Map<String, Object> productDetails = new HashMap<>();
    productDetails.put("Product_Name", getEvent().getProduct().getProductName());
    productDetails.put("Style_Id", getEvent().getProduct().getStyleId());
    productDetails.put("Brand", getEvent().getProduct().getBrandName());
    if (getEvent().getProduct().getOffers() != null
        && getEvent().getProduct().getOffers().size() > 0) {
      List<String> offersList = new ArrayList<>();
      for (OfferVOTransform offerVOTransform : getEvent().getProduct().getOffers()) {
        if (offerVOTransform.getName() != null) {
          offersList.add(offerVOTransform.getName());
        }
      }
      if (!offersList.contains(null)) {
        productDetails.put("Promo_Applicable", AppsFlyerManager.getListAsString(offersList));
      }
    }
    if (getEvent().getProduct().getStyleInfo() != null
        && getEvent().getProduct().getStyleInfo().getSelectedSize() != null) {
      productDetails.put("MRP", getEvent().getProduct().getStyleInfo().getSelectedSize().getSku().mrp);
      productDetails.put("Sell_Price",
          getEvent().getProduct().getStyleInfo().getSelectedSize().getSku().price);
      productDetails.put("Category_1", getEvent().getProduct().getStyleInfo().getGender());
      productDetails.put("Category_2", getEvent().getProduct().getStyleInfo().getPcmArticleType());
      productDetails.put("Discount%",
          getEvent().getProduct().getStyleInfo().getSelectedSize().getSku().discountInPercentage);
      // Discount is an amount, MRP minus selling price (1000 minus 750 gives 250), stored beside
      // the percentage read from the SKU.
      productDetails.put("Discount",
          getEvent().getProduct().getStyleInfo().getSelectedSize().getSku().mrp  - getEvent().getProduct().getStyleInfo().getSelectedSize().getSku().price);
      productDetails.put("Color",
          getEvent().getProduct().getStyleInfo().getSelectedColor().getSelectedColor().getColorName());
      productDetails.put("Inventory_Status",
          getEvent().getProduct().getStyleInfo().getSelectedSize().getSku().inStock);
      productDetails.put("Gender", getEvent().getProduct().getStyleInfo().getGender());
    }
    AppsFlyerManager.logEvent(productDetails, "add_to_wishlist");
  }

  protected void logAppsFlyerEvent() {
    // Content type and currency are fixed; price comes from the product and the content id from
    // the event.
    Map<String, Object> afwishlist = new HashMap<>();
    afwishlist.put("af_price", getEvent().getProduct().getPrice());
    afwishlist.put("af_content_id", event.getStyleId());
    afwishlist.put("af_content_type", "Fashion");
    afwishlist.put("af_currency", "INR");
    AppsFlyerManager.trackEvents("af_add_to_wishlist", afwishlist);
  }
}
