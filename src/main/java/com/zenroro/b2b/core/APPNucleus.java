/*
 * Holds application-wide services and precomputed pixel sizes as static state, all filled in by
 * init from the application context. Init starts Firebase, obtains the three Retrofit connectors,
 * two preference stores, the event dispatcher and the favourites and guest-sync singletons. It
 * then derives image and tile sizes from the shorter and longer screen sides plus dimension and
 * float resources. The getters only read these statics, so they return null or zero until init has
 * run. Destroy clears the context, the dispatcher reference and both preference stores.
 */
package com.zenroro.b2b.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import com.zenroro.b2b.R;
import com.zenroro.b2b.client.BackgroundRetrofitConnector;
import com.zenroro.b2b.client.BlackBoltRetrofitConnector;
import com.zenroro.b2b.client.UIRetrofitConnector;
import com.zenroro.b2b.core.events.EventDispatcher;
import com.zenroro.b2b.delightmenu.DelightMenuInteractor;
import com.zenroro.b2b.delightmenu.IDelightVOTransform;
import com.zenroro.b2b.favorites.sync.FavouritesRepo;
import com.zenroro.b2b.myaccount.login.GuestDataSyncManager;
import com.zenroro.b2b.service.AppFirebaseManager;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public final class APPNucleus {

    /**
     * Store names passed to LocaleStore, one for app-wide and one for user-specific preferences.
     */
    static final String APP_PREFERENCES = "APP_PREFERENCES";
    static final String USER_PREFERENCES = "USER_PREFERENCES";
    private static Context mApplicationContext;
    /**
     * Held weakly, so getmDispatcher returns null once the dispatcher has been garbage collected.
     */
    private static WeakReference<EventDispatcher> mDispatcher;
    private static LocaleStore appPreferences;
    private static LocaleStore userPreferences;
    private static FavouritesRepo favouritesRepo;
    private static GuestDataSyncManager guestDataSyncManager;
    /**
     * The delight coordinates are not set by init; they hold whatever the setters last stored,
     * zero by default.
     */
    private static int delightX;
    private static int delightY;
    private static int plpImageHeight;
    private static int plpImageWidth;
    private static int scanFocusSize;
    private static int screenWidth;
    private static int brandImageSize;
    private static int halfScreenSize;
    private static int screenHeight;
    private static int myBagImageWidth;
    private static int myBagImageHeight;
    private static int recentlyViewedTileWidth;
    private static int recentlyViewedTileHeight;
    private static int noDeliveryOptionHeight;
    private static float deviceDensity;
    private static BackgroundRetrofitConnector backgroundAPIClient;
    private static UIRetrofitConnector uiAPIClient;
    private static BlackBoltRetrofitConnector keycloackAPIClient;
    /**
     * Filled from the isTablet boolean resource during init, so it reflects the resource
     * qualifiers of the device configuration.
     */
    public static  boolean tablet;

    public static final boolean isDebug() {
        return true;
    }

    public static synchronized BackgroundRetrofitConnector getBackgroundAPIClient() {
        return backgroundAPIClient;
    }

    public static synchronized UIRetrofitConnector getUiAPIClient() {
        return uiAPIClient;
    }

    public static BlackBoltRetrofitConnector getKeycloackAPIClient() {
        return keycloackAPIClient;
    }

    public static int getPlpImageHeight() {
        return plpImageHeight;
    }

    public static int getMyBagImageWidth() {
        return myBagImageWidth;
    }

    public static int getMyBagImageHeight() {
        return myBagImageHeight;
    }

    public static int getRecentlyViewedTileWidth() {
        return recentlyViewedTileWidth;
    }

    public static int getRecentlyViewedTileHeight() {
        return recentlyViewedTileHeight;
    }

    public static int getScanFocusSize() {
        return scanFocusSize;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getBrandImageSize() {
        return brandImageSize;
    }

    public static int getPlpImageWidth() {
        return plpImageWidth;
    }

    public static int getHalfScreenSize() {
        return halfScreenSize;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static GuestDataSyncManager getGuestDataSyncManager() {
        return guestDataSyncManager;
    }

    public static int getDelightX() {
        return delightX;
    }

    public static void setDelightX(int delightX) {
        APPNucleus.delightX = delightX;
    }

    public static int getDelightY() {
        return delightY;
    }

    public static void setDelightY(int delightY) {
        APPNucleus.delightY = delightY;
    }

    public static final Context getAppContext() {
        return mApplicationContext;
    }

    /**
     * Expects the application context, since it is kept statically for the whole process and used
     * by getFloatValue and showToast.
     */
    public static final void init(Context applicationContext) {
        AppFirebaseManager.getInstance().initFirebase(applicationContext);
        mApplicationContext = applicationContext;
        backgroundAPIClient = BackgroundRetrofitConnector.getInstance();
        uiAPIClient = UIRetrofitConnector.getInstance();
        keycloackAPIClient = BlackBoltRetrofitConnector.getInstnce();
        appPreferences = new LocaleStore(APP_PREFERENCES);
        userPreferences = new LocaleStore(USER_PREFERENCES);
        mDispatcher = new WeakReference<>(EventDispatcher.acquire());
        favouritesRepo = FavouritesRepo.getInstance();
        guestDataSyncManager = GuestDataSyncManager.getInstance();
        DisplayMetrics dm = applicationContext.getResources().getDisplayMetrics();
        // Using the shorter side keeps sizes the same in portrait and landscape; for a 1080x1920
        // display screenDimension is 1080, giving brandImageSize 540 and scanFocusSize
        // (int)(1080*0.625) = 675.
        int screenDimension = Math.min(dm.widthPixels, dm.heightPixels);
        screenWidth = screenDimension;
        brandImageSize = screenDimension / 2;
        scanFocusSize = (int) (screenDimension * 0.625f);
        plpImageWidth = screenDimension / 2;
        // Padding is removed from both sides of the half-width tile, e.g. 540 minus twice
        // padding_3.
        plpImageWidth -= applicationContext.getResources().getDimensionPixelSize(R.dimen.padding_3) * 2;

        // getFloatValue reads resources through the stored context, so mApplicationContext must
        // already be assigned above this line.
        float imageScaleFactor = getFloatValue(R.dimen.image_scale_factor);
        float noDeliveryScaleFactor = getFloatValue(R.dimen.no_delivery_scale_factor);

        // Height follows the width by the resource scale factor; a factor of 1.5 turns a 500-pixel
        // width into 750.
        plpImageHeight = (int) (plpImageWidth * imageScaleFactor);

        // The double division gives a quarter of the short side, 270 for a 1080-pixel screen; the
        // bag image height and the no-delivery height both scale from this width.
        myBagImageWidth = (int) (screenDimension * 1.0 / 4);
        myBagImageHeight = (int) (myBagImageWidth * imageScaleFactor);
        noDeliveryOptionHeight = (int) (myBagImageWidth * noDeliveryScaleFactor);

        halfScreenSize = screenDimension / 2;

        // The longer side, 1920 in the 1080x1920 example, regardless of current orientation.
        screenHeight = Math.max(dm.widthPixels, dm.heightPixels);

        // About 2.3 tiles fit across: (int)(1080/2.3f) is 469, then padding_8 is subtracted before
        // the height is scaled.
        recentlyViewedTileWidth = (int) (screenWidth / 2.3f);
        recentlyViewedTileWidth -= applicationContext.getResources().getDimensionPixelSize(R.dimen.padding_8);
        recentlyViewedTileHeight = (int) (recentlyViewedTileWidth * imageScaleFactor);

        deviceDensity = applicationContext.getResources().getDisplayMetrics().density;
        tablet=applicationContext.getResources().getBoolean(R.bool.isTablet);
    }

    public static EventDispatcher getmDispatcher() {
        // May return null if the dispatcher was collected.
        return mDispatcher.get();
    }

    public static FavouritesRepo getFavouritesRepo() {
        return favouritesRepo;
    }

    public static LocaleStore getAppPreferences() {
        return appPreferences;
    }

    public static LocaleStore getUserPreferences() {
        return userPreferences;
    }

    public static final void destroy() {
        mApplicationContext = null; mDispatcher = null; appPreferences = null;userPreferences = null; }

    /**
     * Uses the stored application context, so init must have run first.
     */
    public static void showToast(String message) {
        Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the delight menu interactor on the io scheduler with a subscriber whose callbacks do
     * nothing, so completion, errors and emitted lists are all dropped here.
     */
    public static void startDelightInteractor() {
        DelightMenuInteractor.getInstance(null, Schedulers.io(), new Subscriber<List<IDelightVOTransform>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<IDelightVOTransform> voTransforms) {

            }
        });
    }

    public static float getDeviceDensity() {
        return deviceDensity;
    }

    /**
     * The argument is a resource id; references are resolved and the value is read as a float, so
     * the resource must hold a float value.
     */
    public static float getFloatValue(int value) {
        TypedValue typedValue = new TypedValue();
        getAppContext().getResources().getValue(value, typedValue, true);
        return typedValue.getFloat();
    }

    public static int getNoDeliveryOptionHeight() {
        return noDeliveryOptionHeight;
    }
}
