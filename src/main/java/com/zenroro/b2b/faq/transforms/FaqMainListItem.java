/*
 * Flattens one FaqData section into a title and an ordered list of typed FAQ rows, for a list that
 * draws each row by its view type. The constructor builds the rows once. Parcel reading and
 * writing then move the title and the finished rows together, in a fixed order.
 */
package com.zenroro.b2b.faq.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.faq.IFaqBaseTransform;
import com.zenroro.b2b.faq.model.FaqData;
import com.zenroro.b2b.faq.model.FaqSubData;

import java.util.ArrayList;
import java.util.List;

public class FaqMainListItem implements IFaqBaseTransform {

  String title;
  List<IFaqBaseTransform> body;

  /**
   * A section titled "Returns" with subsections A (two lines) and B (one line) gives eight rows:
   * main title, "1. A", two sub items, spacer, "2. B", one sub item, spacer. getFaqData() and each
   * getSubData() must be non-null because they are iterated directly.
   */
  public FaqMainListItem(FaqData faqData) {


    this.body = new ArrayList<>();
    this.title = faqData.getTitle();
    body.add(new FaqMainTitle(this.title));
    int counter = 1;
    for (FaqSubData faqSubData : faqData.getFaqData()) {
      // Skipping a null subsection does not advance counter, so the numbering stays continuous.
      if (faqSubData == null)
        continue;
      body.add(new FaqSubTitle(counter + ". " + faqSubData.getSubTitle()));
      for (String data : faqSubData.getSubData())
        body.add(new FaqSubListItem(data));
      body.add(new FaqEmptySpace());
      counter++;
    }
  }

  /**
   * The reads must follow the same order as writeToParcel: the title string first, then the row
   * list.
   */
  protected FaqMainListItem(Parcel in) {
    title = in.readString();
    body = in.readArrayList(IFaqBaseTransform.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeList(body);
  }

  public String getTitle() {
    return title;
  }

  public List<IFaqBaseTransform> getBody() {
    return body;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public final int getViewType() {
    return 2;
  }


  public static final Parcelable.Creator<FaqMainListItem> CREATOR = new Parcelable.Creator<FaqMainListItem>() {
    @Override
    public FaqMainListItem createFromParcel(Parcel in) {
      return new FaqMainListItem(in);
    }

    @Override
    public FaqMainListItem[] newArray(int size) {
      return new FaqMainListItem[size];
    }
  };
}
