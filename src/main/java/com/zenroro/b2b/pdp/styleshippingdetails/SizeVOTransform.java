/*
 * Pairs a SKU with a selection flag for one size tile and makes the pair parcelable so it can
 * travel inside event bundles. Availability and size text are read straight from the SKU, so the
 * SKU must be set before either is called.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.style.Sku;

public class SizeVOTransform implements Parcelable {
  private Sku sku;
  private boolean isSelected;

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public void setSku(Sku sku) {
    this.sku = sku;
  }

  public Sku getSku() {
    return sku;
  }

  public boolean isAvailable() {
    return sku.getInStock();
  }

  public String getSize() {
    return sku.getSize();
  }

  public boolean isSelected() {
    return isSelected;
  }

  public SizeVOTransform(Sku sku) {
    this.sku = sku;
  }

  public SizeVOTransform(Parcel in) {
    sku = in.readParcelable(Sku.class.getClassLoader());
    // Reads in the order writeToParcel writes: the SKU first, then the flag stored as 1 or 0.
    isSelected = in.readInt() == 1;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(sku, flags);
    dest.writeInt(isSelected ? 1 : 0);
  }

  public static final Creator<SizeVOTransform> CREATOR = new Creator<SizeVOTransform>() {
    @Override public SizeVOTransform createFromParcel(Parcel in) {
      return new SizeVOTransform(in);
    }

    @Override public SizeVOTransform[] newArray(int size) {
      return new SizeVOTransform[size];
    }
  };
}
