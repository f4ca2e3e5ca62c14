/*
 * Builds the header row for one consignment in the order-details list. The row holds a numbered
 * title, a tracking, return or cancel ID line, a recipient name, a one-line address with an
 * optional phone number, and a directions URI. The constructor picks one of four branches from the
 * lowercased fulfilment type: return variants, cancel types, store pickup, or ordinary delivery.
 * It then fills the address block from the consignment's address details, and the getters only
 * expose the results.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.zenroro.b2b.model.orders.newdetails.AddressDetails;
import com.zenroro.b2b.model.orders.newdetails.Consignment;

public class OrderDetailsListTilteItem implements OrderDetailsListItem {
    /**
     * Fulfilment-type values, compared case-insensitively against the lowercased type in the
     * constructor.
     */
    private static final String RETURN_REVERSE_PICKUP = "Return: Reverse Pickup";
    private static final String RETURN_SELF_SHIP = "Return: Self Ship";
    private static final String RETURN_CANCEL = "Return: CANCELLATION";
    private static final String CANCELLED = "Cancelled";
    private static final String STORE_PICKUP = "Store Pickup";
    String title;
    SpannableStringBuilder trackingText;
    String trackingLink;
    String name;
    String address;
    String locationUri;
    int trackingVisibilty;
    int directionsVisibity;
    boolean trackingEnable;
    int addressVisibility;

    /**
     * count is the 1-based consignment position supplied by the caller, so the title reads "#2: "
     * followed by the upper-cased fulfilment type.
     */
    public OrderDetailsListTilteItem(Consignment consignment, int count) {
        title = "#" + count + ": " + consignment.getFfType().toUpperCase();
        String consignmentFfType = consignment.getFfType().toLowerCase();
        addressVisibility = View.VISIBLE;
        // Return types are tested before the cancel prefix; a return-cancellation type, once
        // lowercased, starts with "return", so it never reaches the cancel branch.
        if (consignmentFfType.equalsIgnoreCase(RETURN_REVERSE_PICKUP) || consignmentFfType.equalsIgnoreCase(RETURN_SELF_SHIP)
                || consignmentFfType.equalsIgnoreCase(RETURN_CANCEL)) {
            trackingVisibilty = View.VISIBLE;
            trackingEnable = false;
            // The ID comes from the first item's return id; an empty item list or a missing id
            // hides the tracking line instead of failing.
            try {
                trackingText = new SpannableStringBuilder("Return ID: " + consignment.getItems().get(0).getReturnId().toUpperCase());
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                trackingVisibilty = View.GONE;
            }
            name = consignment.getReturnAddrTitle();
            // Of the return types, only return cancellations hide the address block here.
            addressVisibility = consignmentFfType.equalsIgnoreCase(RETURN_CANCEL) ? View.GONE : View.VISIBLE;
        } else if (consignmentFfType.startsWith("cancel")) {
            trackingVisibilty = View.VISIBLE;
            trackingEnable = false;
            try {
                trackingText = new SpannableStringBuilder("Cancel ID: " + consignment.getItems().get(0).getReturnId().toUpperCase());
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                trackingVisibilty = View.GONE;
            }
            addressVisibility = View.GONE;
        } else if (consignmentFfType.equalsIgnoreCase(STORE_PICKUP)) {
            trackingVisibilty = View.GONE;
            trackingLink = null;
        } else {
            // Without logistics details or a tracking link, the line shows a placeholder and is
            // not clickable.
            if ((consignment.getLogisticsDetails() == null) || (consignment.getLogisticsDetails().getTrackingLink() == null)) {
                trackingVisibilty = View.VISIBLE;
                trackingLink = null;
                trackingEnable = false;
                trackingText = new SpannableStringBuilder("Tracking ID : Coming Soon");
                name = "Delivery Address";
                addressVisibility = View.VISIBLE;
            } else {
                trackingVisibilty = View.VISIBLE;
                // The prefix is exactly 12 characters, which the underline span relies on; for
                // example, airway bill AB123 gives a 17-character label with characters 12 to 17
                // underlined.
                String trackingLabel = "Track here: " + consignment.getLogisticsDetails().getAirwayBillNumber();
                trackingText = new SpannableStringBuilder(trackingLabel);
                // underline only the airway bill number after the "Track here: " prefix
                trackingText.setSpan(new UnderlineSpan(), 12, trackingLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Only this branch enables tracking and supplies a link.
                trackingLink = consignment.getLogisticsDetails().getTrackingLink();
                trackingEnable = true;
                name = "Delivery Address";
            }
        }


        // Address parts are joined with ", ", and null parts are skipped; an empty second line is
        // skipped too. For store pickup, the address name becomes the row's name instead of the
        // first address part.
        if (consignment.getAddressDetails() != null) {
            address = "";
            if (consignmentFfType.contains("store pickup")) {
                name = consignment.getAddressDetails().getName();
            } else {
                address += consignment.getAddressDetails().getName() != null ? consignment.getAddressDetails().getName() + ", " : "";
            }
            AddressDetails addressDetails = consignment.getAddressDetails();
            address += addressDetails.getFirstLine() != null ? addressDetails.getFirstLine() + ", " : "";
            address += addressDetails.getSecondLine() != null && !addressDetails.getSecondLine().isEmpty() ? addressDetails.getSecondLine() + ", " : "";
            address += addressDetails.getCity() != null ? addressDetails.getCity() + ", " : "";
            // The pincode comes last and has no trailing separator; for example, name N, first
            // line L1, an empty second line, city C and pincode P give "N, L1, C, P".
            address += addressDetails.getPincode() != null ? addressDetails.getPincode() : "";
            if (addressDetails.getMobileNumber() != null && !addressDetails.getMobileNumber().isEmpty()) {
                address = address + "\nPh. " + addressDetails.getMobileNumber();
            }

            // The address is empty only when every part is null or blank; a phone number on its
            // own keeps it visible.
            if (address.isEmpty()) {
                addressVisibility = View.GONE;
            }
            // Maps directions query built from the latitude and longitude as plain strings.
            locationUri = "http://maps.google.com/maps?&daddr=" + addressDetails.getLatitude() + "," + addressDetails.getLongitude();

            // Directions are offered only for store pickup, and then only when the address is
            // shown.
            if (consignmentFfType.equalsIgnoreCase(STORE_PICKUP)) {
                directionsVisibity = addressVisibility;
            } else {
                directionsVisibity = View.GONE;
            }
        } else {
            // With no address details, the name and address are cleared and both the address and
            // directions are hidden, overriding any name set above.
            name = "";
            address = "";
            directionsVisibity = View.GONE;
            addressVisibility = View.GONE;
        }

    }

    public String getTitle() {
        return title;
    }

    public SpannableStringBuilder getTrackingText() {
        return trackingText;
    }

    public int getTrackingVisibilty() {
        return trackingVisibilty;
    }

    public int getDirectionsVisibity() {
        return directionsVisibity;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLocationUri() {
        return locationUri;
    }

    public String getTrackingLink() {
        return trackingLink;
    }

    public OrderDetailsListTilteItem(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderDetailsListTilteItem> CREATOR = new Parcelable.Creator<OrderDetailsListTilteItem>() {
        @Override
        public OrderDetailsListTilteItem createFromParcel(Parcel in) {
            return new OrderDetailsListTilteItem(in);
        }

        @Override
        public OrderDetailsListTilteItem[] newArray(int size) {
            return new OrderDetailsListTilteItem[size];
        }
    };
}
