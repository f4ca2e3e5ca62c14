/*
 * Carries the login screen's starting instructions through an Intent as a Parcelable: which module
 * screen to open first, which mode to follow after sign-in, and at most one of a favorite request,
 * a move-to-favorites request or a Bundle of parameters. The navigator reads it back from the
 * "ARGUMENTS" extra. It uses the module to pick the first fragment and the mode to choose the step
 * that runs after a successful sign-in. The nested request types write their strings in a fixed
 * order, and their Parcel constructors read them back in the same order.
 */
package com.zenroro.b2b.myaccount.login;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This is used to inform activity what module to start with and
 * the mode to be follow
 *
 */

public class LoginActivityArgument implements Parcelable {
    /**
     * Mode values, kept in the mode field and checked by the navigator after sign-in; LOGIN_NORMAL
     * and LOGIN_TO_CHECKOUT match neither favorite branch there, so they lead only to the guest
     * data move.
     */
    public static final int LOGIN_NORMAL = 1;
    public static final int LOGIN_TO_ADD_TO_FAVORITE = 2;
    public static final int LOGIN_TO_MOVE_TO_FAVORITE = 3;
    public static final int LOGIN_TO_CHECKOUT = 4;

    /**
     * Module values pick the first fragment. They reuse numbers from the mode set (SIGN_UP and
     * LOGIN_TO_ADD_TO_FAVORITE are both 2), so the two sets are told apart only by which field or
     * annotation holds them.
     */
    public static final int SIGN_UP = 2;
    public static final int FORGOT_PASSWORD = 3;
    public static final int CHANGE_PASSWORD = 4;
    public static final int RESET_PASSWORD = 5;
    public static final int SOCIAL_LOGIN = 6;
    public static final int LOGIN = 7;
    public static final int CONFIRM_PHONE = 8;
    public static final int VERIFY_USER_VIA_OTP = 9;
    public static final int EMAIL_PASSWORD = 16;

    /**
     * Source-only annotation: lint checks that arguments come from this set, but nothing is
     * checked at run time.
     */
    @IntDef({LOGIN_NORMAL, LOGIN_TO_ADD_TO_FAVORITE, LOGIN_TO_MOVE_TO_FAVORITE, LOGIN_TO_CHECKOUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Modes {}

    /**
     * Same source-only check for module arguments; the value 1 (LOGIN_NORMAL) is not in this set.
     */
    @IntDef({LOGIN, SIGN_UP, FORGOT_PASSWORD, CHANGE_PASSWORD, RESET_PASSWORD, SOCIAL_LOGIN, CONFIRM_PHONE, VERIFY_USER_VIA_OTP, EMAIL_PASSWORD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Modules {}

    private final @Modes int mode;
    private final @Modules int moduleRequested;
    /**
     * Set only by the FavoriteItemRequest constructor, otherwise null; the navigator reads its id
     * and type in LOGIN_TO_ADD_TO_FAVORITE mode, so that mode must be paired with that
     * constructor.
     */
    private final FavoriteItemRequest favoriteItemRequest;

    public FavoriteItemRequest getFavoriteItemRequest() {
        return favoriteItemRequest;
    }

    public MoveToFavoritesRequest getMoveToFavoritesRequest() {
        return moveToFavoritesRequest;
    }

    /**
     * Set only by the MoveToFavoritesRequest constructor, otherwise null; the navigator reads its
     * skuID in LOGIN_TO_MOVE_TO_FAVORITE mode, so that mode needs this request.
     */
    private final MoveToFavoritesRequest moveToFavoritesRequest;

    /**
     * Left false by every constructor except the one taking params; read when the activity
     * finishes to decide whether to open home.
     */
    private boolean proceedToHome;
    /**
     * Extra fragment arguments handed to the first module screen; only the four-argument
     * constructor sets them, otherwise null.
     */
    private final Bundle params;

    public boolean isProceedToHome() {
        return proceedToHome;
    }

    public Bundle getParams() {
        return params;
    }

    /**
     * Plain launch with only module and mode; for example (SIGN_UP, LOGIN_NORMAL) opens the
     * sign-up screen with null params and no home redirect.
     */
    public LoginActivityArgument(@Modules int moduleRequested, @Modes int mode){
        this.moduleRequested = moduleRequested;
        this.mode = mode;
        this.favoriteItemRequest = null;
        this.moveToFavoritesRequest = null;
        this.params = null;
    }

    public LoginActivityArgument(@Modules int moduleRequested, @Modes int mode, Bundle params, boolean proceedToHome){
        this.moduleRequested = moduleRequested;
        this.mode = mode;
        this.params = params;
        this.proceedToHome = proceedToHome;
        this.moveToFavoritesRequest = null;
        this.favoriteItemRequest = null;
    }

    public LoginActivityArgument(@Modules int moduleRequested, @Modes int mode, FavoriteItemRequest favoriteItemRequest) {
        this.moduleRequested = moduleRequested;
        this.mode = mode;
        this.favoriteItemRequest = favoriteItemRequest;
        this.moveToFavoritesRequest = null;
        this.params = null;
    }

    /**
     * A MoveToFavoritesRequest is also a FavoriteItemRequest, but Java picks this overload for
     * that static type, so the request lands in moveToFavoritesRequest and favoriteItemRequest
     * stays null.
     */
    public LoginActivityArgument(@Modules int moduleRequested, @Modes int mode, MoveToFavoritesRequest moveToFavoritesRequest) {
        this.moduleRequested = moduleRequested;
        this.mode = mode;
        this.favoriteItemRequest = null;
        this.moveToFavoritesRequest = moveToFavoritesRequest;
        this.params = null;
    }

    /**
     * Fields are read in the order writeToParcel writes them: mode, moduleRequested, favorite,
     * move, params, proceedToHome. Reordering either side corrupts every later field.
     */
    protected LoginActivityArgument(Parcel in) {
        mode = in.readInt();
        moduleRequested = in.readInt();
        // writeParcelable records the concrete class name, so a MoveToFavoritesRequest comes back
        // as one; a null written earlier reads back as null.
        favoriteItemRequest = in.readParcelable(FavoriteItemRequest.class.getClassLoader());
        moveToFavoritesRequest = in.readParcelable(MoveToFavoritesRequest.class.getClassLoader());
        params = in.readParcelable(Bundle.class.getClassLoader());
        proceedToHome = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeInt(moduleRequested);
        dest.writeParcelable(favoriteItemRequest, flags);
        dest.writeParcelable(moveToFavoritesRequest, flags);
        dest.writeParcelable(params, flags);
        // The boolean travels as one byte, 1 or 0, and is decoded by the != 0 test on read.
        dest.writeByte((byte) (proceedToHome ? 1 : 0));
    }

    @SuppressWarnings("unused")
    public static final Creator<LoginActivityArgument> CREATOR = new Creator<LoginActivityArgument>() {
        @Override
        public LoginActivityArgument createFromParcel(Parcel in) {
            return new LoginActivityArgument(in);
        }

        @Override
        public LoginActivityArgument[] newArray(int size) {
            return new LoginActivityArgument[size];
        }
    };

    public int getModuleRequestd() {
        return moduleRequested;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Adds a SKU to the favorite request. Its parcel form is the parent's id and type followed by
     * skuID, so the parent's field order fixes where skuID sits.
     */
    public static class MoveToFavoritesRequest extends FavoriteItemRequest {

        private final String skuID;

        public MoveToFavoritesRequest(String id, String type, String skuID) {
            super(id, type);
            this.skuID = skuID;
        }

        protected MoveToFavoritesRequest(Parcel in) {
            super(in);
            skuID = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(skuID);
        }

        @SuppressWarnings("unused")
        public static final Creator<MoveToFavoritesRequest> CREATOR = new Creator<MoveToFavoritesRequest>() {
            @Override
            public MoveToFavoritesRequest createFromParcel(Parcel in) {
                return new MoveToFavoritesRequest(in);
            }

            @Override
            public MoveToFavoritesRequest[] newArray(int size) {
                return new MoveToFavoritesRequest[size];
            }
        };

        public String getSkuID() {
            return skuID;
        }
    }

    /**
     * Names an item by id and type; the navigator passes both straight to the favourites
     * repository.
     */
    public static class FavoriteItemRequest implements Parcelable {
        private final String id;
        private final String type;

        public FavoriteItemRequest(String id, String type) {
            this.id = id;
            this.type = type;
        }

        protected FavoriteItemRequest(Parcel in) {
            id = in.readString();
            type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @SuppressWarnings("unused")
        public static final Creator<FavoriteItemRequest> CREATOR = new Creator<FavoriteItemRequest>() {
            @Override
            public FavoriteItemRequest createFromParcel(Parcel in) {
                return new FavoriteItemRequest(in);
            }

            @Override
            public FavoriteItemRequest[] newArray(int size) {
                return new FavoriteItemRequest[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }
}
