/*
 * Stands in as a blank spacer row in the FAQ list, with view type 4. It carries no data, so both
 * of its Parcelable paths are empty.
 */
package com.zenroro.b2b.faq.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.faq.IFaqBaseTransform;

public class FaqEmptySpace implements IFaqBaseTransform  {

  /**
   * Keeps this row's type apart from the other FAQ rows shown, which use 0 to 3.
   */
  @Override
  public int getViewType() {
    return 4;
  }

  /**
   * There is nothing to read because writeToParcel writes nothing.
   */
  protected FaqEmptySpace(Parcel in) {
  }

  public FaqEmptySpace() {
  }

  public static final Parcelable.Creator<FaqEmptySpace> CREATOR = new Parcelable.Creator<FaqEmptySpace>() {
    @Override
    public FaqEmptySpace createFromParcel(Parcel in) {
      return new FaqEmptySpace(in);
    }

    @Override
    public FaqEmptySpace[] newArray(int size) {
      return new FaqEmptySpace[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * This is left empty on purpose because the row has no state to save.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {

  }
}
