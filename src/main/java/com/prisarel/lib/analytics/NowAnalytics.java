/*
 * Sends screen-view and custom events to Firebase Analytics and keeps a lazily built Google
 * Analytics tracker, with all of it gated on CommonUtil.IS_PROD. Callers reach a single shared
 * object through getInstance, whose constructor obtains the Firebase instance from
 * CommonUtil.getAppContext(), so that context must exist before the first call. Integer constants
 * choose which event name the switch-based methods build: screen views end in "__view", and ids go
 * either into the name or into a "group_id" parameter. Purchases pass through logEcommerceTracking
 * to a private method that fills Firebase's standard purchase parameters.
 */
package com.prisarel.lib.analytics;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.prisarel.lib.utils.CommonUtil;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Although this class extends Application, onCreate never assigns the static instance, so
 * getInstance builds and returns its own separate object rather than any framework-created one.
 */
public class NowAnalytics extends Application {
	/**
	 * This annotation has SOURCE retention and no members, so it only marks int parameters; the
	 * compiler does not limit which values callers pass.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ScreenViews {
	}

	/**
	 * These screen-type constants are matched by logScreenView(int, String). No constant has the
	 * value 20, 50 or 52, so those ints match no case and send nothing to Firebase.
	 */
	public static final int ANALYTICS_HOME=1, ANALYTICS_BRAND=2, ANALYTICS_PDP=3, ANALYTICS_LISTING=4,
			ANALYTICS_CAT_LANDING=5, ANALYTICS_MYBAG=6, ANALYTICS_ALL_BRANDS=7, ANALYTICS_MENU_LISTING=8;

	public static final int ANALYTICS_SHOP_THE_LOOK=9, ANALYTICS_BLOG1=10, ANALYTICS_BLOG2=11, ANALYTICS_BLOG3=12,
			ANALYTICS_SEARCH=13, ANALYTICS_SEARCH_LISTING=14, ANALYTICS_WEBVIEW=15,ANALYTICS_ORDER_DETAILS=16;

	public static final int ANALYTICS_CONTACT_US =17, ANALYTICS_MY_ORDER=18, ANALYTICS_MY_ACCOUNT=19;

	public static final int ANALYTICS_CHECKOUT_DEL=21, ANALYTICS_CHECKOUT_PAY=22, ANALYTICS_SS_MAIN=23;

	public static final int ANALYTICS_SS_BRAND=24, ANALYTICS_SS_MAP=25, ANALYTICS_PIN_CODE=26;

	public static final int ANALYTICS_FAV_PROD=27, ANALYTICS_FAV_BRAND=28, ANALYTICS_FAV_STORY=29;

	public static final int ANALYTICS_LISTING_FILTER=30, ANALYTICS_LISTING_SORT=31, ANALYTICS_PDP_STORE_PICK=32;

	public static final int ANALYTICS_ADD_ADDRESS=33, ANALYTICS_EDIT_ADDRESS=34, ANALYTICS_APPLY_PROMO=35,
			ANALYTICS_DELIVERY_CHARGE=36, ANALYTICS_CHOOSE_ADDRESS=37;

	public static final int ANALYTICS_RET_REASON=38, ANALYTICS_RET_METHOD=39, ANALYTICS_RET_REFUND=40,
			ANALYTICS_RET_ADD_NEFT=41, ANALYTICS_RET_INITIATED=42;

	public static final int ANALYTICS_CHECKOUT_CARD=43, ANALYTICS_CHECKOUT_SAVED_CARD=44,ANALYTICS_CHECKOUT_NET_BANK=45,
			ANALYTICS_CHECKOUT_ORDER_CONFIRM=46, ANALYTICS_SCAN_SHOP_CAM=47, ANALYTICS_SCAN_SHOP_MANUAL=48,
			ANALYTICS_SCAN_SHOP_INTR=49, ANALYTICS_SIGNUP=51, ANALYTICS_DELIGHT=53, ANALYTICS_FORCE_UPDATE=54,
			ANALYTICS_SCAN_SHOP_ERROR=55, ANALYTICS_BASE_BRAND=56
			, NEW_LOGIN =57,PHONE_VERIFY_VIA_OTP = 58;


	/**
	 * These event constants reuse the values 1 to 10, which overlap the screen constants, and only
	 * logEvent interprets them. Passing ANALYTICS_EVENT_APP_OPEN (1) to logScreenView would log
	 * home__view, because it equals ANALYTICS_HOME.
	 */
	public static final int ANALYTICS_EVENT_APP_OPEN=1, ANALYTICS_EVENT_API_TIME=2, ANALYTICS_EVENT_API_FAILURE=3,
			ANALYTICS_EVENT_IMAGE_LOAD_TIME=4, ANALYTICS_EVENT_IMAGE_LOAD_FAILURE=5, ANALYTICS_EVENT_API_TIMEOUT=6,
			ANALYTICS_EVENT_SCAN_BARCODE_SUCCESS = 7, ANALYTICS_EVENT_SCAN_BARCODE_FAIL = 8, ANALYTICS_EVENT_ECOMMERCE_CRASH=9,
			ANALYTICS_EVENT_DELIGHT_A_B=10;


	/**
	 * Logcat tag used by every Log.i call below.
	 */
	private static final String TAG = "NowAnalytics";
	/**
	 * The tracking id is static so it can be set before any instance exists, and getDefaultTracker
	 * reads it only once, when it creates the tracker.
	 */
	private static String tracker;
	/**
	 * Cached Google Analytics tracker, created on the first call to getDefaultTracker.
	 */
	private Tracker mTracker;

	//Firebase.
	private FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Must run before the first getDefaultTracker call; once mTracker exists, changing the id here
	 * has no effect on it.
	 */
	public static void setTracker(String tracker) {
		NowAnalytics.tracker = tracker;
	}

	/**
	 * Lazily created shared instance returned by getInstance.
	 */
	private static NowAnalytics now;

	/**
	 * Obtains the Firebase instance eagerly, so building the object needs
	 * CommonUtil.getAppContext() to be available already.
	 */
	private NowAnalytics() {
		getFirebaseAnalyticsInstance();
	}
	/**
	 * Lazy creation without synchronization: the instance is built on the first call and reused on
	 * every later one.
	 */
	public static NowAnalytics getInstance() {
		if(now == null) {
			now = new NowAnalytics();
		}
		return now;
	}
	/**
	 * Obtains Firebase as the process starts; later calls to getFirebaseAnalyticsInstance on this
	 * object reuse the cached value.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		//Initialized Firebase
		getFirebaseAnalyticsInstance();

	}

	//Google Analytics tracker.
	public synchronized Tracker getDefaultTracker() {
		// Built once from the static tracker id and the app context, then returned unchanged on
		// later calls.
		if (mTracker == null) {
			GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(CommonUtil.getAppContext());
			mTracker = googleAnalytics.newTracker(tracker);
		}
		return this.mTracker;
	}

	//Firebase
	public synchronized FirebaseAnalytics getFirebaseAnalyticsInstance() {
		// Created on first use and cached, so every logging path below shares one
		// FirebaseAnalytics reference per object.
		if(mFirebaseAnalytics==null){
			mFirebaseAnalytics = FirebaseAnalytics.getInstance(CommonUtil.getAppContext());
		}
		return mFirebaseAnalytics;
	}

	/**
	 * Log a screen view by screen name, with the screen id as group id.
	 *
	 * @param screenName
	 * @param screenId
	 */
	public synchronized void logScreenView(String screenName, String screenId) {
		// Passing false means the id is sent as the "group_id" parameter rather than being put
		// into the event name.
		logScreenView(screenName,screenId,false);
	}
	/**
	 * A null screenId logs "name__view" with an empty bundle. An id of 36 characters or fewer
	 * either goes into the name (all=true) or is sent as group_id (all=false). A longer id sends
	 * nothing. For example, ("pdp","abc",true) gives "pdp__abc__view", and ("pdp","abc",false)
	 * gives "pdp__view" with group_id "abc".
	 */
	public synchronized void logScreenView(String screenName, String screenId,boolean all) {
		// In non-production builds this returns at once, so neither Firebase nor Logcat receives
		// anything.
		if (!CommonUtil.IS_PROD){
			return;
		}
		Bundle bundle = new Bundle();
		if (screenId==null){
			getFirebaseAnalyticsInstance().logEvent(screenName + "__view", bundle);
		}else if (screenId.length()<=36){
			if (all) {
				getFirebaseAnalyticsInstance().logEvent(screenName + "__" +screenId+ "__view", bundle);
			}else {
				bundle.putString("group_id", screenId);
				getFirebaseAnalyticsInstance().logEvent(screenName + "__view", bundle);
			}
		}
		// Runs even when the id was too long and nothing was sent, and it always prints the name
		// without the id.
		Log.i(TAG, screenName + "__view");
	}

	/**
	 * Log screen view from Activity/Fragment.
	 *
	 * @param screenType - Int value indicating screen type. Please use columns from {@link ScreenViews}
	 * @param screenId   - id of the screen viewed.
	 */
	public synchronized void logScreenView(@ScreenViews int screenType, String screenId) {
		// Same production gate as the string overload: outside production nothing is logged at
		// all.
		if (!CommonUtil.IS_PROD){
			return;
		}
		Log.i(TAG,"type = "+screenType +" "+screenId);
		Bundle bundle = new Bundle();
		// Each screen type maps to a fixed event name. Id-bearing types send the event only when
		// screenId is non-null and at most 36 characters, but they still write to Logcat. For
		// example, ANALYTICS_PDP with "123" sends "pdp__view" with group_id "123". Types with no
		// case send nothing beyond the earlier Log.i.
		switch (screenType) {
			// The id is put straight into the event name with no null or length check, so a null
			// screenId produces "bt_null__view".
			case ANALYTICS_BASE_BRAND:
				getFirebaseAnalyticsInstance().logEvent("bt_"+ screenId + "__view", bundle);
				Log.i(TAG, "bt_" + screenId);
				break;
			case NEW_LOGIN:
				getFirebaseAnalyticsInstance().logEvent("login2__view", bundle);
				Log.i(TAG, "login2__view");
				break;
			// screenId is ignored here, as it is for every case that sends a fixed name with an
			// empty bundle.
			case ANALYTICS_HOME:
				getFirebaseAnalyticsInstance().logEvent("home__view", bundle);
				Log.i(TAG, " home " );
				break;
			case ANALYTICS_BRAND:
				if (screenId!=null && screenId.length()<=36){
					bundle.putString("group_id", screenId );
					getFirebaseAnalyticsInstance().logEvent("brand_landing__view", bundle);
				}
				Log.i(TAG, "brand_landing__" + screenId);
				break;
			case ANALYTICS_PDP:
				if (screenId!=null && screenId.length()<=36){
					bundle.putString("group_id", screenId );
					getFirebaseAnalyticsInstance().logEvent("pdp__view", bundle);
				}
				Log.i(TAG,"pdp__" + screenId);
				break;
			case ANALYTICS_LISTING:
				if (screenId!=null && screenId.length()<=36){
					bundle.putString("group_id", screenId );
					getFirebaseAnalyticsInstance().logEvent("listing__view", bundle);
				}
				Log.i(TAG, "listing__" + screenId);
				break;
			case ANALYTICS_CAT_LANDING:
				if (screenId!=null && screenId.length()<=36){
					bundle.putString("group_id", screenId );
					getFirebaseAnalyticsInstance().logEvent("category__view", bundle);
				}
				Log.i(TAG, "category__" + screenId);
				break;
			case ANALYTICS_MYBAG:
				getFirebaseAnalyticsInstance().logEvent("mybag__view", bundle);
				Log.i(TAG,"mybag");
				break;
			case ANALYTICS_ALL_BRANDS:
				getFirebaseAnalyticsInstance().logEvent("all_brands__view", bundle);
				Log.i(TAG,"all_brands");
				break;
			// As with base brand, the id goes into the name unchecked: screenId "sale" produces
			// "menu_sale__view".
			case ANALYTICS_MENU_LISTING:
				getFirebaseAnalyticsInstance().logEvent("menu_"+screenId+"__view", bundle);
				Log.i(TAG,"menu_"+screenId);
				break;
			case ANALYTICS_SHOP_THE_LOOK:
				if (screenId!=null && screenId.length()<=36){
					bundle.putString("group_id", screenId );
					getFirebaseAnalyticsInstance().logEvent("shop_the_look__view", bundle);
				}
				Log.i(TAG,"shop_the_look__" + screenId);
				break;
			case ANALYTICS_BLOG1:
				if (screenId!=null && screenId.length()<=36){
					bundle.putString("group_id", screenId );
					getFirebaseAnalyticsInstance().logEvent("blog_1__view", bundle);
				}
				Log.i(TAG,"blog_1__" + screenId);
				break;
			case ANALYTICS_BLOG2:
				if (screenId!=null && screenId.length()<=36){
					bundle.putString("group_id", screenId );
					getFirebaseAnalyticsInstance().logEvent("blog_2__view", bundle);
				}
				Log.i(TAG,"blog_2__" + screenId);
				break;
			case ANALYTICS_BLOG3:
				if (screenId!=null && screenId.length()<=36){
					bundle.putString("group_id", screenId );
					getFirebaseAnalyticsInstance().logEvent("blog_3__view", bundle);
				}
				Log.i(TAG,"blog_3__" + screenId);
				break;
			// This is the only screen case with no Logcat line.
			case ANALYTICS_SEARCH:
				getFirebaseAnalyticsInstance().logEvent("search__view", bundle);
				break;
			case ANALYTICS_SEARCH_LISTING:
				if (screenId!=null && screenId.length()<=36){
					bundle.putString("group_id", screenId );
					getFirebaseAnalyticsInstance().logEvent("search_listing__view", bundle);
				}
				Log.i(TAG,"search_listing__" + screenId);
				break;
			case ANALYTICS_WEBVIEW:
				if (screenId!=null && screenId.length()<=36){
					bundle.putString("group_id", screenId );
					getFirebaseAnalyticsInstance().logEvent("webview__view", bundle);
				}
				Log.i(TAG,"webview__" + screenId);
				break;
			// Unlike the other id cases, there is no null or length check, so group_id is set to
			// whatever screenId holds, null included.
			case ANALYTICS_ORDER_DETAILS:
				bundle.putString("group_id", screenId );
				getFirebaseAnalyticsInstance().logEvent("order_details__view", bundle);
				Log.i(TAG,"order_details__" + screenId);
				break;
			case ANALYTICS_CONTACT_US:
				getFirebaseAnalyticsInstance().logEvent("contact__view", bundle);
				Log.i(TAG,"contactus");
				break;
			case ANALYTICS_MY_ORDER:
				getFirebaseAnalyticsInstance().logEvent("my_orders__view", bundle);
				Log.i(TAG,"my_orders__view");
				break;
			case ANALYTICS_MY_ACCOUNT:
				getFirebaseAnalyticsInstance().logEvent("my_account__view", bundle);
				Log.i(TAG,"my_account__view");
				break;
			case ANALYTICS_CHECKOUT_DEL:
				getFirebaseAnalyticsInstance().logEvent("checkout_del__view", bundle);
				Log.i(TAG,"checkout_del__view");
				break;
			case ANALYTICS_CHECKOUT_PAY:
				getFirebaseAnalyticsInstance().logEvent("checkout_pay__view", bundle);
				Log.i(TAG,"checkout_pay__view");
				break;
			case ANALYTICS_SS_MAIN:
				getFirebaseAnalyticsInstance().logEvent("ss_main__view", bundle);
				Log.i(TAG,"ss_main__view");
				break;
			case ANALYTICS_SS_BRAND:
				getFirebaseAnalyticsInstance().logEvent("ss_brandsel__view", bundle);
				Log.i(TAG,"ss_brandsel__view");
				break;
			case ANALYTICS_SS_MAP:
				getFirebaseAnalyticsInstance().logEvent("ss_map__view", bundle);
				Log.i(TAG,"ss_map__view");
				break;
			case ANALYTICS_PIN_CODE:
				getFirebaseAnalyticsInstance().logEvent("pincode__view", bundle);
				Log.i(TAG,"pincode__view");
				break;
			case ANALYTICS_FAV_PROD:
				getFirebaseAnalyticsInstance().logEvent("fav_prod__view", bundle);
				Log.i(TAG,"fav_prod__view");
				break;
			case ANALYTICS_FAV_BRAND:
				getFirebaseAnalyticsInstance().logEvent("fav_brand__view", bundle);
				Log.i(TAG,"fav_brand__view");
				break;
			case ANALYTICS_FAV_STORY:
				getFirebaseAnalyticsInstance().logEvent("fav_story__view", bundle);
				Log.i(TAG,"fav_story__view");
				break;
			case ANALYTICS_LISTING_FILTER:
				getFirebaseAnalyticsInstance().logEvent("listing_filter__view", bundle);
				Log.i(TAG,"listing_filter__view");
				break;
			case ANALYTICS_LISTING_SORT:
				getFirebaseAnalyticsInstance().logEvent("listing_sort__view", bundle);
				Log.i(TAG,"listing_sort__view");
				break;
			case ANALYTICS_PDP_STORE_PICK:
				getFirebaseAnalyticsInstance().logEvent("pdp_pickstore__view", bundle);
				Log.i(TAG,"pdp_pickstore__view");
				break;
			case ANALYTICS_ADD_ADDRESS:
				getFirebaseAnalyticsInstance().logEvent("add_add__view", bundle);
				Log.i(TAG,"add_add__view");
				break;
			case ANALYTICS_EDIT_ADDRESS:
				getFirebaseAnalyticsInstance().logEvent("edit_add__view", bundle);
				Log.i(TAG,"edit_add__view");
				break;
			case ANALYTICS_APPLY_PROMO:
				getFirebaseAnalyticsInstance().logEvent("apply_promo__view", bundle);
				Log.i(TAG,"apply_promo__view");
				break;
			case ANALYTICS_DELIVERY_CHARGE:
				getFirebaseAnalyticsInstance().logEvent("delv_charge__view", bundle);
				Log.i(TAG,"delv_charge__view");
				break;
			case ANALYTICS_CHOOSE_ADDRESS:
				getFirebaseAnalyticsInstance().logEvent("change_add__view", bundle);
				Log.i(TAG,"change_add__view");
				break;
			case ANALYTICS_RET_REASON:
				getFirebaseAnalyticsInstance().logEvent("return_reason__view", bundle);
				Log.i(TAG,"return_reason__view");
				break;
			case ANALYTICS_RET_METHOD:
				getFirebaseAnalyticsInstance().logEvent("return_method__view", bundle);
				Log.i(TAG,"return_method__view");
				break;
			case ANALYTICS_RET_REFUND:
				getFirebaseAnalyticsInstance().logEvent("return_refund__view", bundle);
				Log.i(TAG,"return_refund__view");
				break;
			case ANALYTICS_RET_ADD_NEFT:
				getFirebaseAnalyticsInstance().logEvent("return_addneft__view", bundle);
				Log.i(TAG,"return_addneft__view");
				break;
			case ANALYTICS_RET_INITIATED:
				getFirebaseAnalyticsInstance().logEvent("return_done__view", bundle);
				Log.i(TAG,"return_done__view");
				break;
			case ANALYTICS_CHECKOUT_CARD:
				getFirebaseAnalyticsInstance().logEvent("checkout_card__view", bundle);
				Log.i(TAG,"checkout_card__view");
				break;
			case ANALYTICS_CHECKOUT_SAVED_CARD:
				getFirebaseAnalyticsInstance().logEvent("checkout_savedc__view", bundle);
				Log.i(TAG,"checkout_savedc__view");
				break;
			case ANALYTICS_CHECKOUT_NET_BANK:
				getFirebaseAnalyticsInstance().logEvent("checkout_netb__view", bundle);
				Log.i(TAG,"checkout_netb__view");
				break;
			case ANALYTICS_CHECKOUT_ORDER_CONFIRM:
				getFirebaseAnalyticsInstance().logEvent("order_confirm__view", bundle);
				Log.i(TAG,"order_confirm__view");
				break;
			case ANALYTICS_SCAN_SHOP_CAM:
				getFirebaseAnalyticsInstance().logEvent("sas_cam__view", bundle);
				Log.i(TAG,"sas_cam__view");
				break;
			case ANALYTICS_SCAN_SHOP_MANUAL:
				getFirebaseAnalyticsInstance().logEvent("sas_manual__view", bundle);
				Log.i(TAG,"sas_manual__view");
				break;
			case ANALYTICS_SCAN_SHOP_INTR:
				getFirebaseAnalyticsInstance().logEvent("sas_intrmd__view", bundle);
				Log.i(TAG,"sas_intrmd__view");
				break;
			case ANALYTICS_SIGNUP:
				getFirebaseAnalyticsInstance().logEvent("signup__view", bundle);
				Log.i(TAG,"signup__view");
				break;
			case ANALYTICS_DELIGHT:
				getFirebaseAnalyticsInstance().logEvent("delight__view", bundle);
				Log.i(TAG,"delight__view");
				break;
			case ANALYTICS_FORCE_UPDATE:
				getFirebaseAnalyticsInstance().logEvent("force_up__view", bundle);
				Log.i(TAG,"force_up__view");
				break;
			case PHONE_VERIFY_VIA_OTP:
				getFirebaseAnalyticsInstance().logEvent("verify_phone__view", bundle);
				Log.i(TAG,"verify_phone__view");
				break;



		}
	}

	/**
	 * PUT VALUE AS null for logging event
	 * @param screenType
	 * @param shopCodeDeviceId
	 * @param screenId
	 * @param userId
	 */
	public void logEvent( @ScreenViews  int screenType,  String shopCodeDeviceId,String screenId, String userId){
		// In non-production builds every event type is dropped, including those that only write to
		// Logcat.
		if (!CommonUtil.IS_PROD){
			return;
		}
		Bundle bundle = new Bundle();
		// Despite the parameter name, this switch expects the ANALYTICS_EVENT_* constants. The
		// meaning of each string argument depends on the case, and callers pass null for arguments
		// a case does not use.
		switch (screenType) {

			// shopCodeDeviceId becomes part of the event name and userId is sent as group_id, so
			// "s1" gives "app_open__s1".
			case ANALYTICS_EVENT_APP_OPEN :
				bundle.putString("group_id", userId );
				getFirebaseAnalyticsInstance().logEvent("app_open__" + shopCodeDeviceId, bundle);
				Log.i(TAG,"app_open__" + shopCodeDeviceId);
				break;

			// The timing, failure and timeout cases from here to the barcode case only concatenate
			// their arguments into a Logcat line and send nothing to Firebase; a null argument
			// appears as the text "null".
			case ANALYTICS_EVENT_API_TIME:
				Log.i(TAG,"api_time_" + shopCodeDeviceId +"grtr_"+ screenId + userId );
				break;

			case ANALYTICS_EVENT_API_FAILURE:
				Log.i(TAG,"api_fail_" + shopCodeDeviceId +screenId + userId);
				break;

			case ANALYTICS_EVENT_IMAGE_LOAD_TIME:
				Log.i(TAG,"img_api_" + shopCodeDeviceId +"grtr_"+ screenId + userId );
				break;

			case ANALYTICS_EVENT_IMAGE_LOAD_FAILURE:
				Log.i(TAG,"img_fail_ " + shopCodeDeviceId  + screenId + userId);
				break;

			case ANALYTICS_EVENT_API_TIMEOUT:
				Log.i(TAG,"api_time_out_" + shopCodeDeviceId + screenId + userId );
				break;

			// Fixed event names are used for scan success and failure; the only varying data is
			// userId, sent as group_id.
			case ANALYTICS_EVENT_SCAN_BARCODE_SUCCESS:
				bundle.putString("group_id", userId);
				getFirebaseAnalyticsInstance().logEvent("scan_barc__success",bundle);
				Log.i(TAG,"scan_barc__success " + userId);
				break;

			case ANALYTICS_EVENT_SCAN_BARCODE_FAIL:
				bundle.putString("group_id", userId);
				getFirebaseAnalyticsInstance().logEvent("scan_barc__fail",bundle);
				Log.i(TAG,"scan_barc__fail " + userId);
				break;
			// screenId is placed in the event name unchecked, for example "crash_order__42".
			case ANALYTICS_EVENT_ECOMMERCE_CRASH:
				getFirebaseAnalyticsInstance().logEvent("crash_order__"+ screenId, bundle);
				Log.i(TAG,"crash_order__ "+ screenId);
				break;
			// The A/B variant comes from screenId, so "A" gives the event "delight__A".
			case ANALYTICS_EVENT_DELIGHT_A_B:
				getFirebaseAnalyticsInstance().logEvent("delight__"+ screenId, bundle);
				Log.i(TAG,"delight__"+ screenId);
				break;

		}

	}

	/**
	 * This method has no production check of its own, so the public wrapper must gate it. The
	 * currency is fixed to "INR", while the order id, coupon, amount, tax and shipping come from
	 * the arguments object and are sent as Firebase's standard purchase parameters.
	 */
	private void logFirebaseEcommerceTracking(EcommerceTrackingArguments ecommerceTrackingArguments) {
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
		bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, ecommerceTrackingArguments.getOrderId());
		bundle.putString(FirebaseAnalytics.Param.COUPON, ecommerceTrackingArguments.getCoupon());
		bundle.putDouble(FirebaseAnalytics.Param.VALUE, ecommerceTrackingArguments.getOrderAmount());
		bundle.putDouble(FirebaseAnalytics.Param.TAX, ecommerceTrackingArguments.getTax());
		bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, ecommerceTrackingArguments.getShipping());

		// Uses the library's predefined purchase event name rather than a custom "__view" style
		// name.
		getFirebaseAnalyticsInstance().logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle);
	}

	/**
	 * Only production builds forward the purchase; elsewhere the call does nothing.
	 */
	public void logEcommerceTracking(EcommerceTrackingArguments ecommerceTrackingArguments){
		if (CommonUtil.IS_PROD){
			logFirebaseEcommerceTracking(ecommerceTrackingArguments);
		}
	}
}
