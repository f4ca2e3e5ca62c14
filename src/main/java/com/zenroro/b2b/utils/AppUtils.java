package com.zenroro.b2b.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenroro.b2b.R;
import com.zenroro.b2b.client.AbstractRetrofitClient;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.Constants;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.db.MyBagDb;
import com.zenroro.b2b.db.RecentlyViewedDb;
import com.zenroro.b2b.delightmenu.NavTreeResponse;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.model.request.AddStyleToRecentRequest;
import com.zenroro.b2b.model.request.AddToRecentlViewed;
import com.zenroro.b2b.myaccount.login.signup.business.GenerateOtpRequestParams;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.service.AuthenticationManager;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared helpers of the screens: input checks, text, toasts, sharing, and the calls that refresh
 * the session, the account and the start-up caches.
 */
public class AppUtils {

    /**
     * Badge colours cycled by position, as on the offers list.
     */
    private static final int[] OFFER_COLORS = {R.color.offer_1, R.color.offer_2, R.color.offer_3,
            R.color.offer_4, R.color.offer_5, R.color.offer_6, R.color.offer_7};

    private static final Pattern YOUTUBE_ID =
            Pattern.compile("(?:v=|/embed/|/v/|youtu\\.be/)([A-Za-z0-9_-]{11})");

    private AppUtils() {
    }

    /**
     * The installed version name, sent with every API call.
     */
    public static String getAppVersion() {
        Context context = APPNucleus.getAppContext();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Exchanges the refresh token for new tokens at the auth server (v3/token).
     */
    public static void refreshKeycloak(Callback<Keycloack> callback, String refreshToken) {
        APPNucleus.getKeycloackAPIClient().keycloakRefresh(refreshToken).enqueue(callback);
    }

    /**
     * Fetches the signed-in account (account/v2) with its bag quantity.
     */
    public static void getMyNewAccountDetails(Callback<MyAccountResponse> callback, String token) {
        APPNucleus.getBackgroundAPIClient().getNewAccountDetails(token, false, true)
                .enqueue(callback);
    }

    /**
     * Number of items in the guest bag kept on the device.
     */
    public static int getOfflineQuntity() {
        int quantity = 0;
        for (UpdateProduct product : MyBagDb.getInstance().getAll()) {
            quantity += product.qty;
        }
        return quantity;
    }

    /**
     * A viewed style goes to the account's recently viewed list, or for a guest to the device's,
     * which is merged into the account at sign-in.
     */
    public static void addStyleToRecent(String styleId) {
        if (styleId == null || styleId.isEmpty()) {
            return;
        }
        if (!AuthenticationManager.getInstance().isLoggedin()) {
            RecentlyViewedDb.getInstance(APPNucleus.getAppContext()).add(styleId);
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        AddStyleToRecentRequest request = new AddStyleToRecentRequest(Collections.singletonList(
                new AddToRecentlViewed(styleId, format.format(new Date()))));
        APPNucleus.getUiAPIClient().addStyleToRecent(request).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    /**
     * Refreshes the home page cache (HOME_PAGE_DATA_PREFERENCE_NEW) and reports the outcome as
     * HOME_DATA_EVENT with the boolean RESULT.
     */
    public static void updateHomeCache() {
        APPNucleus.getUiAPIClient().getHomeMaster().enqueue(new Callback<MasterResponse>() {
            @Override
            public void onResponse(Call<MasterResponse> call, Response<MasterResponse> response) {
                onCacheResponse(response, "HOME_PAGE_DATA_PREFERENCE_NEW",
                        Constants.HOME_DATA_EVENT);
            }

            @Override
            public void onFailure(Call<MasterResponse> call, Throwable t) {
                dispatchResult(Constants.HOME_DATA_EVENT, false);
            }
        });
    }

    /**
     * Refreshes the delight menu cache (DELIGHT_PREFERENCE) and reports the outcome as
     * DELIGHT_DATA_EVENT with the boolean RESULT.
     */
    public static void updateDelightCache() {
        APPNucleus.getUiAPIClient().getDelightMenu().enqueue(new Callback<NavTreeResponse>() {
            @Override
            public void onResponse(Call<NavTreeResponse> call, Response<NavTreeResponse> response) {
                onCacheResponse(response, "DELIGHT_PREFERENCE", Constants.DELIGHT_DATA_EVENT);
            }

            @Override
            public void onFailure(Call<NavTreeResponse> call, Throwable t) {
                dispatchResult(Constants.DELIGHT_DATA_EVENT, false);
            }
        });
    }

    /**
     * A successful body is kept as JSON under the preference key before the event goes out.
     */
    private static void onCacheResponse(Response<?> response, String key, String eventType) {
        boolean success = response.isSuccessful() && response.body() != null;
        if (success) {
            APPNucleus.getAppPreferences().put(key,
                    AbstractRetrofitClient.getGson().toJson(response.body()));
        }
        dispatchResult(eventType, success);
    }

    private static void dispatchResult(String eventType, boolean result) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("RESULT", result);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(eventType, bundle));
    }

    /**
     * Opens the OTP step: GENERATE_SUCCESS carries the values the listening login screen puts in
     * the OTP screen's arguments. The OTP screen requests the OTP itself, so there is no
     * SESSION_ID yet.
     */
    public static void startOtpFlow(GenerateOtpRequestParams params) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.PHONE_NO, params.getPhone());
        bundle.putBoolean(Constants.IS_PASSWORD, params.isShowPassword());
        bundle.putBoolean(Constants.IS_UNVERIFIED, params.isUnverified());
        bundle.putBoolean(Constants.SOCIAL_TYPE, params.isSocialType());
        bundle.putBoolean(Constants.USE_OTP, params.isShowUseOtp());
        bundle.putBoolean(Constants.SIGN_IN, params.isSignIn());
        bundle.putString(Constants.EMAIL, params.getEmail());
        bundle.putString(Constants.PASSWORD, params.getPassword());
        bundle.putString(Constants.NAME, params.getName());
        bundle.putString(Constants.GENDER, params.getGender());
        bundle.putString(Constants.SOCIAL_CLIENT, params.getSocialIdentityProvider());
        bundle.putString(Constants.SOCIAL_TOKEN, params.getSocialToken());
        APPNucleus.getmDispatcher()
                .dispatchEvent(new CoreEvent(Constants.GENERATE_SUCCESS, bundle));
    }

    /**
     * Size suggestions are kept from the sizes picked on the product page (SizeSuggestionDb);
     * no server call in this app supplies them.
     */
    public static void updateSizeSuggestion() {
    }

    /**
     * The loyalty entry is shown only while the loyalty programme is on in the remote config.
     */
    public static void loyaltyMenuHandle(Menu menu) {
        MenuItem loyalty = menu.findItem(R.id.menu_my_loyalty);
        if (loyalty != null) {
            loyalty.setVisible(AppFirebaseManager.getInstance().isLoyaltyEnabled());
        }
    }

    /**
     * Capitalises the first letter of each word and lowers the rest: "MEN'S shirts" gives
     * "Men's Shirts".
     */
    public static String getCamelCased(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /**
     * Height of the action bar of the app's theme, in pixels.
     */
    public static int getToolBarHeight() {
        Context context = APPNucleus.getAppContext();
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data,
                    context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static Toast showToast(String message) {
        Toast toast = Toast.makeText(APPNucleus.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static String getStringFromResource(int id) {
        return APPNucleus.getAppContext().getString(id);
    }

    /**
     * Full URL of an image path: a full URL stays as it is, a path is put after prefix, or after
     * the shop host when there is no prefix.
     */
    public static String getImageUrl(String path, String prefix) {
        if (path == null || path.isEmpty() || path.startsWith("http://")
                || path.startsWith("https://")) {
            return path;
        }
        return (prefix != null && !prefix.isEmpty() ? prefix : "https://shop.example") + path;
    }

    /**
     * Letters and spaces only.
     */
    public static boolean validateSpecialCharacters(String text) {
        return text != null && text.matches("[a-zA-Z ]*");
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Ten digits starting with 6 to 9 (Constants.PHONE_REG_EX).
     */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && phone.matches(Constants.PHONE_REG_EX);
    }

    /**
     * Six digits.
     */
    public static boolean isPinCodeValid(String pincode) {
        return pincode != null && pincode.matches("\\d{6}");
    }

    public static int getOfferColor(int position) {
        return OFFER_COLORS[Math.abs(position) % OFFER_COLORS.length];
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The view's bounds on screen.
     */
    public static Rect locateView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    /**
     * The 11-character id of a YouTube watch, embed or short link; any other text is taken to be
     * the id itself.
     */
    public static String extractYoutubeVideoId(String url) {
        Matcher matcher = YOUTUBE_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : url;
    }

    /**
     * Shares the product's brand, name and image link through the chooser.
     */
    public static void shareImageAndText(String imageUrl, String productName, String brandName,
                                         Activity activity) {
        share(activity, brandName, brandName + " " + productName + "\n" + imageUrl);
    }

    /**
     * Shares the story's title and link through the chooser; the text share carries no picture.
     */
    public static void shareBlogStory(String title, String image, String path, Activity activity) {
        share(activity, title, title + "\n" + getImageUrl(path, null));
    }

    private static void share(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
