/*
 * Holds app-wide shared values: string keys for analytics attributes and events, user-facing
 * message texts, int codes and two lookup maps. All of them are static, so callers read them
 * without creating an instance. Most fields are compile-time constants that the compiler copies
 * into every class that reads them, so changing a value means recompiling those classes too.
 * SHIPPING_OPTIONS, PRODUCT_INFO_COLORS and months are not inlined this way. The two maps are
 * filled once by the static initializer when the class is first initialized. Int codes repeat
 * across groups, so a number only has meaning inside its own group.
 */
package com.zenroro.b2b.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public final class Constants {

	public static final String PRODUCT_NAME = "Product_Name";
	public static final String PRODUCT_ID = "Product_Id";
	public static final String STYLE_ID = "Style_Id";
	public static final String MRP = "MRP";
	public static final String SELL_PRICE = "Sell_Price";
	public static final String DISCOUNT = "Discount";
	/**
	 * Unlike most keys here, the value ends in a percent sign, and that character is the only
	 * difference from the DISCOUNT key.
	 */
	public static final String DISCOUNT_PERCENTAGE = "Discount%";
	public static final String COUPON_CODE_APPLIED = "Coupon_Code_Applied";
	public static final String COUPON_CODE_NAME = "Coupon_Code_Applied_Name";
	public static final String COUPON_CODE_AMOUNT = "Coupon_Code_Applied_Amount";
	public static final String BRAND_NAME = "Brand";
	public static final String TAX = "Tax";
	public static final String CART_AMOUNT = "Cart_Amount";
	public static final String QUANTITY = "Quantity";
	public static final String COLOR = "Color";
	public static final String SIZE_SELECTED = "Size_Selected";
	public static final String PHONE_NO = "Phone_Number";
	public static final String ZIP_CODE = "Zip_code";
	public static final String ORDER_ID = "Order_Id";
	public static final String EXPECTED_DATE_OF_DELIVERY = "Expected_date_of_delivery";
	public static final String PURCHASE_AMOUNT = "Purchase_Amount";
	public static final String GENDER = "Gender";
	public static final String MALE = "Male";
	public static final String FEMALE = "Female";
	public static final String SEARCH_QUERY = "Search_Query";
	public static final String SHIPPING_METHOD = "Shipping_method";
	public static final String REVERSE_SHIPPING_METHOD = "Reverse_Shipping_method";
	public static final String INVENTORY_STATUS = "Inventory_Status";
	public static final String PAYMENT_METHOD = "Payment_method";
	public static final String APP_VERSION = "App_version";
	public static final String PLATFORM = "Platform_shared";
	public static final String SHIPPING_CHARGES = "Shipping_charges";
	public static final String PAYABLE_AMOUNT = "Payable_amount";
	public static final String PROMO_APPLICABLE = "Promo_Applicable";
	public static final String CATEGORY_1 = "Category_1";
	public static final String CATEGORY_2 = "Category_2";
	public static final String RETURN_REASON = "Return_Reason";
	public static final String ANDROID = "ANDROID";

	public static final String IS_PASSWORD = "IS_PASSWORD";
	public static final String SIZE_MAPPING_LABEL = "SIZE MAPPING LABEL";
	public static final String TITLE_GRAVITY = "TITLE_GRAVITY";
	/**
	 * Kept apart from PHONE_REG_EX, which accepts only the bare ten digits. A number written with
	 * this prefix, such as "+919876543210", fails that pattern, so the prefix has to be stripped
	 * before validating or added after it.
	 */
	public static final String COUNTRY_CODE = "+91";
	public static final String L1 = "L1";
	public static final String L2 = "L2";
	public static final String L3 = "L3";

	public static final String POSITION = "POSITION";
	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String DATA = "DATA";
	public static final String ARGUMENTS = "ARGUMENTS";
	public static final String SESSION_ID = "SESSION_ID";
	/**
	 * Shares the value 1 with LOADING and STORE_PICKUP_VIEW, so only compare it against other
	 * request codes.
	 */
	public static final int LOGIN_REQUEST = 1;
	public static final String BANK_PROMO_ERROR = "BANK_PROMO_ERROR";
	/**
	 * Includes the leading dot, so "banner.gif".endsWith(GIF) is true while a name merely ending
	 * in "gif" without the dot is not.
	 */
	public static final String GIF = ".gif";


	/*EVENTS*/
	public static final String HIDE_KEYBOARD_EVENT = "HIDE_KEYBOARD_EVENT";
	public static final String HOME_DATA_EVENT = "HOME_DATA_EVENT";
	public static final String ERROR_EVENT = "ERROR_EVENT";
	public static final String HIDE_LOGIN = "HIDE_LOGIN";
	public static final String HIDE_PROGRESS = "HIDE_PROGRESS";
	public static final String POP_EVENT = "POP_EVENT";
	public static final String URL_REDIRECTION_EVENT = "URL_REDIRECTION_EVENT";
	public static final String ADDRESS_UPDATE = "ADDRESS_UPDATE";
	public static final String ADDRESS_SELECTION_EVENT = "ADDRESS_SELECTION_EVENT";
	public static final String LOGIN_CLICKED = "login_clicked";
	public static final String LOGIN_SUCCESS = "login_successful";
	public static final String LOGIN_FALIURE = "login_failed";
	public static final String LOGIN_TYPE = "login_type";
	public static final String PAYMENT_SUCCESSFUL = "payment_successful";
	public static final String PAYMENT_FALIURE = "payment_failed";
	public static final String COUPON_SUCCESSFUL = "coupon_successful";
	public static final String COUPON_FAILED = "coupon_failed";
	public static final String SIGNUP_CLICKED = "signup_clicked";
	/**
	 * Event values mix lower-case and upper-case spellings, and String.equals is case-sensitive.
	 * This one is "Signup_Success", so a receiver comparing against "signup_success" would not
	 * match.
	 */
	public static final String SIGNUP_SUCCESS = "Signup_Success";
	public static final String SIGNUP_FAILED = "signup_failed";
	public static final String HOME_PAGE_VIEWED = "home_page_viewed";
	public static final String BRAND_LOYALTY = "BRAND_LOYALTY";
	public static final String ADD_TO_WISHLIST = "add_to_wishlist";
	public static final String PROCEED_TO_CHECKOUT = "proceed_to_checkout";
	public static final String MAKE_PAYMENT = "make_payment";
	public static final String PRODUCT_VIEWED = "product_viewed";
	public static final String CATEGORY_VIEWED = "category_viewed";
	public static final String PRODUCT_SHARE = "product_share";
	public static final String ADDED_TO_CART = "added_to_cart";
	public static final String DELIVERY_DETAILS = "delivery_details";
	public static final String ORDERSUCCESS = "ordersuccess";
	public static final String APPLY_COUPON_CLICKED = "apply_coupon_clicked";
	/**
	 * The field name is mixed case, but the value is plain lower-case "search".
	 */
	public static final String Search = "search";
	public static final String SOCIAL_LOGIN = "social_login";
	public static final String PROCEED_WITHOUT_COUPON = "PROCEED_WITHOUT_COUPON";
	public static final String CANCEL_REASON = "cancellation_reason";
	public static final String REMOVE_FROM_BAG = "RemoveFromBag";
	public static final String SOCIAL_CLIENT = "SOCIAL_CLIENT";
	public static final String SOCIAL_TOKEN = "SOCIAL_TOKEN";
	public static final String SOCIAL_TYPE = "social";
	public static final String SIGNUP_TYPE = "signup_type";
	public static final String MOBILE = "mobileNumber";
	public static final String OTP = "otp";
	public static final String RESEND = "resend";
	public static final String SIZE_COUNT = "SIZE_COUNT";
	public static final String VALIDATE_OTP_FAIL = "VALIDATE_OTP_FAIL";
	public static final String IS_UNVERIFIED = "IS_UNVERIFIED";
	/**
	 * The value is "IS_SUCCESS", not "SUCCESS". Anything matching on the raw string must use that
	 * text.
	 */
	public static final String SUCCESS = "IS_SUCCESS";
	public static final String RESEND_SUCCESS = "RESEND_SUCCESS";
	public static final String INVALID_LOYALTY_OTP_MSG = "INVALID_LOYALTY_OTP_MSG";
	public static final String INPUT = "INPUT";
	public static final String TITLE = "TITLE";
	public static final String START_MORE_INFO_LOYALTY_EVENT = "START_MORE_INFO_LOYALTY_EVENT";
	public static final String MORE_INFO_LOYALTY_CLICKED = "MORE_INFO_LOYALTY_CLICKED";
	public static final String YEAR = "YEAR";
	public static final String TYPE = "TYPE";
	public static final String MONTH = "MONTH";
	public static final String SAVE_EVENT = "SAVE_EVENT";
	public static final String START_GENERATE = "START_GENERATE";
	public static final String LOYALTY_BRANDS_DATA = "LOYALTY_BRANDS_DATA";
	public static final String LOYALTY_GENERATE_FAIL = "LOYALTY_GENERATE_FAIL";
	public static final String GENERATE_SUCCESS = "GENERATE_SUCCESS";
	public static final String INITIATE_EXCHANGE_STRING = "Initiate Exchange";
	public static final String DELIGHT_FAB_CLICK_EVENT = "DELIGHT_FAB_CLICK_EVENT";
	public static final String RETRY_BUTTON_CLICK = "RETRY_BUTTON_CLICK";
	public static final String NETWORK_CHANGE_EVENT = "NETWORK_CHANGE_EVENT";
	public static final String DELIGHT_DATA_EVENT = "DELIGHT_DATA_EVENT";
	public static final String DONE_EVENT = "DONE_EVENT";
	public static final String EXCHANGE_SUBMIT_EVENT = "EXCHANGE_SUBMIT_EVENT";
	public static final String DELIVERY_CHARGE = "delivery_charge";
	public static final String CATEGORY = "category";
	public static final String STORE_LOCATOR_CLICKED = "store_locator_clicked";
	public static final String STORE_LOCATOR_SEARCH = "store_locator_search";
	public static final String MY_LOYALTY_CLICKED = "my_loyalty_clicked";
	public static final String CONTACT_US_CLICKED = "contact_us_clicked";
	public static final String TOP_NAV_CLICKED = "top_nav_clicked";
	public static final String MY_BAG_CLICKED = "my_bag_clicked";
	public static final String MY_FAVOURITE_CLICKED = "my_favourite_clicked";
	public static final String MY_ORDER_CLICKED = "my_order_clicked";
	public static final String MY_ACCOUNT_CLICKED = "my_account_clicked";
	/**
	 * The field name drops an M, but the value is spelled "SIZE_RECOMMENDATIONS". A text search
	 * for the value will not find this name.
	 */
	public static final String SIZE_RECOMENDATIONS = "SIZE_RECOMMENDATIONS";
	public static final String SIZE_MAPPING = "SIZE_MAPPING";
	public static final String MY_LOYALTY_LAUNCH = "MY_LOYALTY_LAUNCH";
	public static final String LOAD_COMPLETE = "LOAD_COMPLETE";
	public static final String DIALOG_CLOSE_WITHOUT_SUCCESS = "DIALOG_CLOSE_WITHOUT_SUCCESS";
	public static final String DISMISS_DIALOG_EVENT = "DISMISS_DIALOG_EVENT";
	public static final String CLOSE_EVENT = "CLOSE_EVENT";
	public static final String PASSWORD = "PASSWORD";
	public static final String EMAIL = "email";
	public static final String EMAIL_CAPS = "EMAIL";
	public static final String SMS_CAPS = "SMS";
	public static final String FAIL = "fail";
	public static final String FINAL_PRICE = "FINAL_PRICE";
	public static final String LOYALTY = "LOYALTY";
	public static final String MYBAG_COUNT_UPDATED_EVENT = "MYBAG_COUNT_UPDATED_EVENT";
	public static final String HIDE_KEYBOARD = "HIDE_KEYBOARD";
	public static final String IMAGE_LOADED_EVENT = "IMAGE_LOADED_EVENT";
	public static final String REQUEST_ACTION = "REQUEST_ACTION";
	public static final String RESULT = "RESULT";
	public static final String SIZE_TYPE = "SIZE";
	public static final String TEMPLATE_ID = "emailExchangeRequest";
	public static final String VIEW_TRANSACTIONS = "VIEW_TRANSACTIONS";
	public static final String NAME = "NAME";
	public static final String EXCHANGE_ITEM = "EXCHANGE_ITEM";
	public static final String SIZE_CHART_ID = "SIZE CHART ID";
	public static final String SKU_ID = "SKU_ID";
	public static final String SELECT = "Select";
	/**
	 * Starts with a space and dash so it can be appended directly: "ABC" + SUB_EXCHANGE_REQ gives
	 * "ABC - Exchange Request".
	 */
	public static final String SUB_EXCHANGE_REQ = " - Exchange Request";
	public static final String STANDARD = "standard";
	public static final String CONSIGNMENT_ID = "CONSIGNMENT_ID";
	public static final String ORDER_DETAILS = "order_details";
	public static final String ORDER_CANCELLED = "order_cancelled";
	public static final String RETURN_INITIATED = "return_initiated";
	public static final String RETURN_METHOD = "return_method";
	public static final String ADD_ADDRESS = "add_address";
	public static final String VALUE = "value";
	public static final String BUY_NOW = "shop_now";
	public static final String USE_OTP = "USE_OTP";
	public static final String LOAD_STATUS_EVENT = "LOAD_STATUS_EVENT";
	public static final String LOAD_EVENT = "LOAD_EVENT";
	public static final String EDIT_BAG = "edit_bag";



	public static final String LOYALTY_LOADED_EVENT = "LOYALTY_LOADED_EVENT";
	public static final String LOYALTY_ORDER_CONFIRM = "LOYALTY_ORDER_CONFIRM";
	public static final String LOYALTY_OTP_VERIFIED = "LOYALTY_OTP_VERIFIED";
	public static final String LOYALTY_ORDER_CONFIRM_EVENT = "LOYALTY_ORDER_CONFIRM_EVENT";

	/**
	 * These values are the same strings used as keys in SHIPPING_OPTIONS, so
	 * SHIPPING_OPTIONS.get(SDD) returns "Today".
	 */
	public static final String SDD = "sdd";
	public static final String NDD = "ndd";
	public static final String OVERFLOW = "overflow";


	public static final String SERVER_ERROR_MESAGE = "Sorry! something went wrong. Please try again.";
	public static final String NO_INTERNET_MESSAGE = "Sorry! not able to connect to our servers. Please try after a bit.";
	/**
	 * Same text as NO_INTERNET_MESSAGE, so comparing a shown message against these two cannot tell
	 * a timeout from a lost connection.
	 */
	public static final String SERVER_ERROR_MESAGE_TIME_OUT = "Sorry! not able to connect to our servers. Please try after a bit.";
	public static final String INVALID_URL = "Invalid URL";
	public static final String UN_AUTHORIZED_MESSAGE = "Please Login to continue.";
	public static final String SIGN_IN = "SIGN_IN";


	public static final String ADD_TO_BAG_SUCCESS_MESSAGE = "Yay! Added to Bag";
	/**
	 * Neither bag message embeds BAG_MAX_QUANTITY, so changing that limit needs no text change
	 * here.
	 */
	public static final String ADD_TO_BAG_SUCCESS_PARTIAL_MESSAGE = "Bag Updated! You have the maximum quantity of this product in your bag.";
	public static final String ADD_TO_BAG_LIMIT_BREACH_MESSAGE = "Sorry! you already have the maximum quantity of this product in your bag";

	public static final int BAG_MAX_QUANTITY = 5;
	/**
	 * Maps a shipping method key to its delivery label. HashMap.get is case-sensitive and returns
	 * null for an absent key, so "SDD" or an unlisted method gives null. Iteration order is not
	 * defined.
	 */
	public static final Map<String, String> SHIPPING_OPTIONS = new HashMap<String, String>();
	/**
	 * Maps a product-info section title to a colour string in #rrggbb form. A lookup must match
	 * the title text exactly, including case and spaces, or it returns null.
	 */
	public static final Map<String, String> PRODUCT_INFO_COLORS = new HashMap<String, String>();
	/**
	 * ACTION_ADD and ACTION_REMOVE reuse 2 and 3, the same numbers as ERROR and COMPLETE.
	 */
	public static final int ACTION_ADD = 2;
	public static final int ACTION_REMOVE = 3;

	/**
	 * Zero-padded two-digit month strings, where index i holds month i + 1: months[0] is "01" and
	 * months[8] is "09". Index 12 or above throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] months = new String[]{
			"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"
	};

	static {
		// The keys here are written as literals rather than via SDD, NDD, STANDARD and STORE_PICK.
		// If one of those constants changes, the matching literal must change with it, or lookups
		// through the constant return null.
		SHIPPING_OPTIONS.put("sdd", "Today");
		SHIPPING_OPTIONS.put("ndd", "Tomorrow");
		SHIPPING_OPTIONS.put("standard", "In A Week");
		SHIPPING_OPTIONS.put("STOREPICK", "nearest stores");
		PRODUCT_INFO_COLORS.put("The Finer Details", "#0093d0");
		PRODUCT_INFO_COLORS.put("Returns", "#6ba5a1");
		PRODUCT_INFO_COLORS.put("NNNOW Says", "#6f2c91");
		PRODUCT_INFO_COLORS.put("Manufacturer Details", "#ffc001");
	}


	public static final String DELIGHT = "delight";

	/**
	 * The annotation has no members, and with SOURCE retention the compiler discards it, so it is
	 * absent from class files and cannot be read by reflection at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ProgressViewState {}

	/**
	 * LOADING, ERROR, COMPLETE and IDLE are distinct from each other (1 to 4), but 1 and 2 are
	 * reused by PINCODE_SELECTION, STORE_PICKUP_VIEW and other codes in this class.
	 */
	public static final int LOADING = 1;
	public static final int ERROR = 2;
	public static final int COMPLETE = 3;
	public static final int IDLE = 4;
	/**
	 * PINCODE_SELECTION and STORE_PICKUP_VIEW differ from each other, but they equal ERROR and
	 * LOADING, so a variable holding one kind of code must not be checked against the other group.
	 */
	public static final int PINCODE_SELECTION = 2;
	public static final int STORE_PICKUP_VIEW = 1;
	/**
	 * Same text as the "STOREPICK" key in SHIPPING_OPTIONS, whose label is "nearest stores".
	 */
	public static final String STORE_PICK = "STOREPICK";
    public static final String CURRENCY = "Currency";
	public static final String TAG = "PICASSO_TAG";

	/**
	 * Anchored at both ends, this pattern accepts exactly ten digits whose first digit is 6, 7, 8
	 * or 9. "9876543210" matches, while "5876543210", a nine-digit number, or one with spaces or a
	 * "+91" prefix does not. The doubled backslash in the Java literal becomes the single \d the
	 * regex engine sees.
	 */
	public static final String PHONE_REG_EX = "^[6789]\\d{9}$";

}
