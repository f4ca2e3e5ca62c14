/*
 * Holds one answer line in an FAQ subsection, with view type 3. It keeps its text in a single
 * string that goes into and comes out of a Parcel.
 */
package com.zenroro.b2b.faq.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.faq.IFaqBaseTransform;

public class FaqSubListItem implements IFaqBaseTransform {

  String title;


  /**
   * Restores the text written by writeToParcel. Because only one field is stored, no read order
   * has to be kept.
   */
  protected FaqSubListItem(Parcel in) {
    title = in.readString();
  }

  public static final Parcelable.Creator<FaqSubListItem> CREATOR = new Parcelable.Creator<FaqSubListItem>() {
    @Override
    public FaqSubListItem createFromParcel(Parcel in) {
      return new FaqSubListItem(in);
    }

    @Override
    public FaqSubListItem[] newArray(int size) {
      return new FaqSubListItem[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
  }


  /**
   * Each entry of a FaqSubData's subData list becomes one of these rows when FaqMainListItem
   * builds its body.
   */
  public FaqSubListItem(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The number 3 keeps this row apart from the other FAQ row types shown.
   */
  @Override
  public int getViewType() {
    return 3;
  }


}
