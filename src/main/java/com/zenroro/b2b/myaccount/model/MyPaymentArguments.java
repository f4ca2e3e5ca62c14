/*
 * Packages a list of saved cards with display options so they can be passed as one Parcelable. The
 * options are whether selection is shown, a title, and a section header visibility value.
 */
package com.zenroro.b2b.myaccount.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.checkout.payment.cards.CardTransform;

import java.util.List;

public class MyPaymentArguments implements Parcelable {

    final boolean showSelection;
    final String title;
    final List<CardTransform> cards;
    /**
     * The GONE initial value is always replaced, since every construction path goes through the
     * constructor that assigns it.
     */
    public int showSectionHeader = View.GONE;

    public MyPaymentArguments(List<CardTransform> cards, boolean showSelection, String title, int showSectionHeader) {
        this.cards = cards;
        this.showSelection = showSelection;
        this.title = title;
        this.showSectionHeader = showSectionHeader;
    }


    public boolean isShowSelection() {
        return showSelection;
    }

    public List<CardTransform> getCards() {
        return cards;
    }

    public String getTitle() {
        return title;
    }

    protected MyPaymentArguments(Parcel in) {
        // Java evaluates these arguments left to right, so the reads run in the same order
        // writeToParcel writes them: cards, selection as 1 or 0, title, then the header value.
        this(in.createTypedArrayList(CardTransform.CREATOR), in.readInt() == 1, in.readString(),in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cards);
        dest.writeInt(showSelection ? 1 : 0);
        dest.writeString(title);
        dest.writeInt(showSectionHeader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyPaymentArguments> CREATOR = new Creator<MyPaymentArguments>() {
        @Override
        public MyPaymentArguments createFromParcel(Parcel in) {
            return new MyPaymentArguments(in);
        }

        @Override
        public MyPaymentArguments[] newArray(int size) {
            return new MyPaymentArguments[size];
        }
    };

    public boolean hasCards() {
        // A null card list and an empty one both count as having no cards.
        return cards !=null && !cards.isEmpty();
    }
}
