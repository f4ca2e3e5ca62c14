/*
 * Holds the signed-in account as one Parcelable so it can be passed between Android components: a
 * user info object, typed lists of emails, mobile numbers, identity mappings, addresses and saved
 * cards, and the bag's item count. The Parcel constructor and writeToParcel must stay mirror
 * images, with each field written and read at the same position. Getters hand out the held lists
 * themselves, not copies.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The signed-in account: name, emails, mobile numbers, linked identities, address book, the
 * number of items in its bag and the saved cards.
 */
public class Data implements Parcelable {

    private UserInfo userInfo;
    private List<Email> emails;
    private List<MobileNumber> mobileNumbers;
    private List<Idmmapping> idmmappings;
    private List<AccShippingAddress> address;
    private int cartQuantity;
    private List<SavedCard> savedCards;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Data(Parcel in) {
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        emails = in.createTypedArrayList(Email.CREATOR);
        mobileNumbers = in.createTypedArrayList(MobileNumber.CREATOR);
        idmmappings = in.createTypedArrayList(Idmmapping.CREATOR);
        // Uses the subclass creator, so each entry reads the AddressDetails fields and then its
        // own, in the order AccShippingAddress.writeToParcel writes them.
        address = in.createTypedArrayList(AccShippingAddress.CREATOR);
        cartQuantity = in.readInt();
        savedCards = in.createTypedArrayList(SavedCard.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userInfo, flags);
        // writeTypedList writes -1 for a null list and createTypedArrayList turns that back into
        // null, so a missing list stays null after the round trip.
        dest.writeTypedList(emails);
        dest.writeTypedList(mobileNumbers);
        dest.writeTypedList(idmmappings);
        dest.writeTypedList(address);
        // The count sits between the address and saved-card lists; moving it on only one side
        // would shift every later read.
        dest.writeInt(cartQuantity);
        dest.writeTypedList(savedCards);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public List<MobileNumber> getMobileNumbers() {
        return mobileNumbers;
    }

    public List<Idmmapping> getIdmmappings() {
        return idmmappings;
    }

    public List<AccShippingAddress> getAddress() {
        return address;
    }

    public int getCartQuantity() {
        return cartQuantity;
    }

    public List<SavedCard> getSavedCards() {
        return savedCards;
    }
}
