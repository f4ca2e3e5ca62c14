/*
 * Holds the display data for one product card: image, brand, name, style and SKU ids, favourite
 * flag, price and an optional tag. It carries this data across Android Parcels. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, because Parcel reads are
 * positional. priceSpannable is not written, so a copy rebuilt from a Parcel has it null and it
 * must be set again. Subclasses can reach the string fields directly because they are protected.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

public class ProductAbstractVO implements Parcelable {

  protected String primaryImage;
  protected String brandName;
  protected String productName;
  protected String styleId;
  protected String skuId;
  private boolean isFavorite;
  private double price;

  /**
   * Formatted price text kept only in memory and left out of the Parcel.
   */
  private SpannableStringBuilder priceSpannable;

  private TagTransform tag;

  /**
   * False when no tag was set; in that case a null tag is also what gets parcelled.
   */
  public boolean hasTag() {
    return tag != null;
  }

  public TagTransform getTag() {
    return tag;
  }

  public void setTag(TagTransform tag) {
    this.tag = tag;
  }

  protected ProductAbstractVO(Parcel in) {
    primaryImage = in.readString();
    brandName = in.readString();
    productName = in.readString();
    styleId = in.readString();
    skuId = in.readString();
    // The flag round-trips as a byte: true is written as 1 and false as 0, and any nonzero byte
    // reads back as true.
    isFavorite = in.readByte() != 0;
    price = in.readDouble();
    // The TagTransform class loader is passed so the nested parcelable can be rebuilt; a null tag
    // reads back as null.
    tag = in.readParcelable(TagTransform.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(primaryImage);
    dest.writeString(brandName);
    dest.writeString(productName);
    dest.writeString(styleId);
    dest.writeString(skuId);
    dest.writeByte((byte) (isFavorite ? 1 : 0));
    dest.writeDouble(price);
    dest.writeParcelable(tag, flags);
  }

  public static final Parcelable.Creator<ProductAbstractVO> CREATOR = new Creator<ProductAbstractVO>() {
    @Override
    public ProductAbstractVO createFromParcel(Parcel source) {
      return new ProductAbstractVO(source);
    }

    @Override
    public ProductAbstractVO[] newArray(int size) {
      return new ProductAbstractVO[size];
    }
  };

  public String getPrimaryImage() {
    return primaryImage;
  }

  public String getBrandName() {
    return brandName;
  }

  public String getProductName() {
    return productName;
  }

  public String getStyleId() {
    return styleId;
  }

  public boolean isFavorite() {
    return isFavorite;
  }

  public SpannableStringBuilder getPriceSpannable() {
    return priceSpannable;
  }

  public void setFavorite(boolean favorite) {
    isFavorite = favorite;
  }

  public void setPrimaryImage(String primaryImage) {
    this.primaryImage = primaryImage;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setStyleId(String styleId) {
    this.styleId = styleId;
  }

  public void setPriceSpannable(SpannableStringBuilder priceSpannable) {
    this.priceSpannable = priceSpannable;
  }

  public String getSkuId() {
    return skuId;
  }

  public void setSkuId(String skuId) {
    this.skuId = skuId;
  }

  public double getPrice() {
    return price;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public ProductAbstractVO() {
  }
}
