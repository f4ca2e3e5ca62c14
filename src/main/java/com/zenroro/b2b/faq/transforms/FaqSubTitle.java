/*
 * Holds a numbered subsection heading row, with view type 1. FaqMainListItem creates it with text
 * such as "1. Shipping", and the text is carried through a Parcel as one string.
 */
package com.zenroro.b2b.faq.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.faq.IFaqBaseTransform;

public class FaqSubTitle implements IFaqBaseTransform {

  String title;

  public FaqSubTitle(String title) {
    this.title = title;
  }

  /**
   * Reads the one string that writeToParcel writes.
   */
  protected FaqSubTitle(Parcel in) {
    title = in.readString();
  }

  public static final Parcelable.Creator<FaqSubTitle> CREATOR = new Parcelable.Creator<FaqSubTitle>() {
    @Override
    public FaqSubTitle createFromParcel(Parcel in) {
      return new FaqSubTitle(in);
    }

    @Override
    public FaqSubTitle[] newArray(int size) {
      return new FaqSubTitle[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
  }

  public String getTitle() {
    return title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The number 1 tells this row apart from main title (0), list item (3) and spacer (4).
   */
  @Override
  public int getViewType() {
    return 1;
  }
}
