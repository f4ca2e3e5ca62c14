package com.zenroro.b2b.faq.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.faq.IFaqBaseTransform;

/**
 * Holds the main heading row of an FAQ section, with view type 0, and can be carried in a Parcel.
 */
public class FaqMainTitle implements IFaqBaseTransform {

  String title;

  public FaqMainTitle(String title) {
    this.title = title;
  }

  /**
   * Reads back the single string written by writeToParcel.
   */
  protected FaqMainTitle(Parcel in) {
    title = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The title is the only state, so this one write must match the single read in the Parcel
    // constructor.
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
   * The number 0 tells this row apart from subtitle (1), list item (3) and spacer (4).
   */
  @Override
  public int getViewType() {
    return 0;
  }

  public static final Parcelable.Creator<FaqMainTitle> CREATOR = new Parcelable.Creator<FaqMainTitle>() {
    @Override
    public FaqMainTitle createFromParcel(Parcel in) {
      return new FaqMainTitle(in);
    }

    @Override
    public FaqMainTitle[] newArray(int size) {
      return new FaqMainTitle[size];
    }
  };
}
