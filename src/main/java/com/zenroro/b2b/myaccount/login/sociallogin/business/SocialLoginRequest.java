/*
 * Holds the values of a token-based social login request: the grant type, the provider token, the
 * client id and the identity provider name. An instance is built from those three strings or
 * rebuilt from a Parcel, and is read only through its getters.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.business;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialLoginRequest implements Parcelable {
    /**
     * Defaults to "social_token". The three-string constructor keeps this default, while the
     * Parcel constructor replaces it with whatever value was written.
     */
    String grant_type = "social_token";
    String social_token;
    String client_id;
    String social_identity_provider;

    /**
     * Reads the four strings in exactly the order writeToParcel writes them. Changing either order
     * on its own shifts every value into the wrong field.
     */
    protected SocialLoginRequest(Parcel in) {
        grant_type = in.readString();
        social_token = in.readString();
        client_id = in.readString();
        social_identity_provider = in.readString();
    }

    public static final Creator<SocialLoginRequest> CREATOR = new Creator<SocialLoginRequest>() {
        @Override
        public SocialLoginRequest createFromParcel(Parcel in) {
            return new SocialLoginRequest(in);
        }

        @Override
        public SocialLoginRequest[] newArray(int size) {
            return new SocialLoginRequest[size];
        }
    };

    public SocialLoginRequest(String token, String id, String provider) {
        this.social_token = token;
        this.client_id = id;
        this.social_identity_provider = provider;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public String getSocial_token() {
        return social_token;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getSocial_identity_provider() {
        return social_identity_provider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(grant_type);
        dest.writeString(social_token);
        dest.writeString(client_id);
        dest.writeString(social_identity_provider);
    }
}
