/*
 * Wraps either an outgoing social login request or the account returned for it, so one object can
 * pass between Android components as a Parcelable. Each public constructor sets just one of the
 * two fields and leaves the other null, and the setters can fill in the second one later.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.business;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialLoginParam implements Parcelable {
    SocialUserAccount serverResponse;

    public SocialLoginParam(SocialLoginRequest loginRequest){
        this.request = loginRequest;

    }

    public SocialLoginParam(SocialUserAccount serverResponse){
        this.serverResponse = serverResponse;
    }
    SocialLoginRequest request;
    /**
     * Reads the server response first and then the request, the same order writeToParcel writes
     * them. A field that was null when written comes back as null from readParcelable.
     */
    protected SocialLoginParam(Parcel in) {
        serverResponse = in.readParcelable(SocialUserAccount.class.getClassLoader());
        request = in.readParcelable(SocialLoginRequest.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(serverResponse, flags);
        dest.writeParcelable(request, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SocialLoginParam> CREATOR = new Creator<SocialLoginParam>() {
        @Override
        public SocialLoginParam createFromParcel(Parcel in) {
            return new SocialLoginParam(in);
        }

        @Override
        public SocialLoginParam[] newArray(int size) {
            return new SocialLoginParam[size];
        }
    };

    public SocialUserAccount getServerResponse() {
        return serverResponse;
    }

    public void setServerResponse(SocialUserAccount serverResponse) {
        this.serverResponse = serverResponse;
    }

    public SocialLoginRequest getRequest() {
        return request;
    }

    public void setRequest(SocialLoginRequest request) {
        this.request = request;
    }
}
