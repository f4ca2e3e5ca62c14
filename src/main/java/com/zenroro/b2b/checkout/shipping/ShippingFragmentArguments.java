/*
 * Carries one shipping method across Android parcel boundaries, such as fragment arguments or
 * intent extras. writeToParcel and the Parcel constructor write and read that single field, and
 * CREATOR lets the framework rebuild instances. Any new field must be added on both sides in the
 * same order.
 */
package com.zenroro.b2b.checkout.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;

public class ShippingFragmentArguments implements Parcelable {
    private ShippingRequestBody.ShippingMethod method;


    public ShippingRequestBody.ShippingMethod getMethod() {
        return method;
    }

    protected ShippingFragmentArguments(Parcel in) {
        // Uses ShippingMethod's class loader so that the nested parcelable's class can be resolved
        // while unparcelling.
        this.method = in.readParcelable(ShippingRequestBody.ShippingMethod.class.getClassLoader());
    }

    public ShippingFragmentArguments(ShippingRequestBody.ShippingMethod method) {
        this.method = method;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.method, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShippingFragmentArguments> CREATOR = new Creator<ShippingFragmentArguments>() {
        @Override
        public ShippingFragmentArguments createFromParcel(Parcel source) {
            return new ShippingFragmentArguments(source);
        }

        @Override
        public ShippingFragmentArguments[] newArray(int size) {
            return new ShippingFragmentArguments[size];
        }
    };
}
