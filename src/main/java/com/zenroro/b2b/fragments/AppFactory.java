/*
 * Builds and starts the app's screens and dialogs. Most screens have a create-intent method that
 * fills extras, mostly under the key ARGUMENTS, and a start method that hands that intent to a
 * Context; callers that only need the intent can use the create method directly. One shared
 * instance is exposed through Instance and getInstance, and its only state is the last delight
 * menu dialog it showed.
 */
package com.zenroro.b2b.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prisarel.lib.utils.CommonUtil;
import com.zenroro.b2b.allbrands.BrandListActivity;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.CheckoutActivityArguments;
import com.zenroro.b2b.checkout.shipping.ShippingFragmentArguments;
import com.zenroro.b2b.contactus.ContactUsActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.delightmenu.DelightMenuDialog;
import com.zenroro.b2b.faq.FaqActivity;
import com.zenroro.b2b.favorites.FavoritesActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.chooseaddress.ChooseAddressDialog;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.plp.business.OfferVOTransform;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.redirection.UrlRedirectionDialog;
import com.zenroro.b2b.search.SearchActivity;
import com.zenroro.b2b.utils.PDPUtils;
import com.zenroro.b2b.webview.WebViewActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppFactory {

  /**
   * Set to a new dialog on every startDelightMenu call and never dismissed by this class.
   */
  DelightMenuDialog delightMenuDialog;

  /**
   * Returns the single instance created when the class loads.
   */
  public static AppFactory getInstance() {
    return Instance;
  }

  public static AppFactory Instance = new AppFactory();

  /**
   * Opens the product listing for one offer. It builds a StylesListRequest from the values 20 and
   * 1 plus filters whose filterBy map holds one promotion entry named after the offer. For an
   * offer displayed as "Flat 30", filterBy becomes {"promotion": [PromotionFilter("Flat 30")]}.
   * The result is passed under PRODUCT_LISTING_ARGS.
   */
  public static final void startPLPActivity(OfferVOTransform offerVO, Activity activity) {
    //create new filters

    Filters filters = new Filters(false, false, new HashMap<String, List>(1));
    // Raw List so it can be stored in the Map<String, List> used by filterBy.
    List items = new ArrayList<PromotionFilter>(1);
    StylesListRequest stylesListRequest = new StylesListRequest(20, 1, filters);
    items.add(new PromotionFilter(offerVO.getDisplayName()));
    stylesListRequest.getFilters().getFilterBy().put("promotion", items);
    // The listing title is the offer's display name; the second argument is null.
    ProductListingArgument arguments = new ProductListingArgument(offerVO.getDisplayName(), null, stylesListRequest);
    Bundle bundle = new Bundle();
    bundle.putParcelable("PRODUCT_LISTING_ARGS", arguments);
    startPLPActivity(bundle, activity);
  }

  /**
   * The intent sets no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity; Android rejects
   * or warns on this start from a non-Activity context.
   */
  public static final void startPLPActivity(Bundle data, Context context) {
    Intent intent = createPlpActivityIntent(data, context);
    context.startActivity(intent);
  }

  /**
   * Copies every extra from data onto the intent, so PLPActivity reads PRODUCT_LISTING_ARGS
   * directly from its intent extras.
   */
  public static Intent createPlpActivityIntent(Bundle data, Context context) {
    Intent intent = new Intent(context, PLPActivity.class);
    intent.putExtras(data);
    return intent;
  }

  /**
   * The intent is built from the application context but started with the given context.
   * REORDER_TO_FRONT brings an existing CheckoutActivity forward instead of creating another, and
   * the arguments always carry the MY_BAG status.
   */
  public static final void startCheckoutActivity(Context context) {
    Intent intent = new Intent(CommonUtil.getAppContext(), CheckoutActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.putExtra("ARGUMENTS", new CheckoutActivityArguments(CheckoutActivityArguments.MY_BAG));
    context.startActivity(intent);
  }

  public void startLoginActivity(Context context, LoginActivityArgument data) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra("ARGUMENTS", data);
    context.startActivity(intent);
  }

  /**
   * NEW_TASK lets this intent be started from a non-Activity context; ACTION_VIEW leaves the
   * choice of handler for the URI to the system.
   */
  public Intent createSocialIntent(Uri uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  /**
   * A null url is ignored and nothing opens; an empty string is still passed on.
   */
  public void startWebView(String url, String title, Context context) {
    if (url == null) return;
    context.startActivity(createWebViewIntent(url, title, context));
  }

  public Intent createWebViewIntent(String url, String title, Context context) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("ARGUMENTS", url);
    intent.putExtra("TITLE", title);
    return intent;
  }

  /**
   * Starts from the application context, which is why createSearchActivityIntent sets NEW_TASK;
   * SINGLE_TOP reuses a SearchActivity already on top instead of stacking another.
   */
  public void startSearchActivity() {
    Context context = CommonUtil.getAppContext();
    context.startActivity(createSearchActivityIntent());
  }

  public Intent createSearchActivityIntent() {
    Context context = CommonUtil.getAppContext();
    Intent intent = new Intent(context, SearchActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return intent;
  }

  public Intent createAllBrandsIntent(Context context) {
    return new Intent(context, BrandListActivity.class);
  }

  /**
   * Opens BaseBrandActivity with default BrandParams, built from the application context but
   * started with the given one.
   */
  public void startHomeActivity(Context context) {
    Intent intent = new Intent(CommonUtil.getAppContext(), BaseBrandActivity.class);
    intent.putExtra("ARGUMENTS", new BrandParams());
    context.startActivity(intent);
  }

  /**
   * With no text given, an empty string is sent as ARGUMENTS.
   */
  public void startContactUs(Context context) {
    startContactUs(context, "");
  }

  public void startContactUs(Context context, String text) {
    context.startActivity(createContactUsIntent(context, text));
  }

  public Intent createContactUsIntent(Context context, String text) {
    Intent intent = new Intent(context, ContactUsActivity.class);
    intent.putExtra("ARGUMENTS", text);
    return intent;
  }

  /**
   * Uses the application context with NEW_TASK so the intent can be started from anywhere.
   * ProductArguments gets a null style id and the SKU id.
   */
  public Intent createPDPWithSKUIntent(String skuId) {
    Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(
        "ARGUMENTS", new ProductArguments(null, skuId, false));
    return intent;
  }

  public Intent createMyBagIntent(Context context) {
    Intent intent = new Intent(context, CheckoutActivity.class);
    intent.putExtra("ARGUMENTS",
        new CheckoutActivityArguments(CheckoutActivityArguments.MY_BAG));
    return intent;
  }

  public void startPDPWithStyleId(String styleId, Context context) {
    context.startActivity(createPDPWithStyleIdIntent(styleId, context));
  }

  /**
   * Unlike the SKU variant, no NEW_TASK flag is set, so the intent should be started from an
   * Activity context.
   */
  public Intent createPDPWithStyleIdIntent(String styleId, Context context) {
    Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class);
    intent.putExtra("ARGUMENTS", new ProductArguments(styleId, null, false));
    return intent;
  }

  /**
   * Same as the style-id start above, but also passes a catalog group id into ProductArguments.
   */
  public void startPDPWithStyleId(String styleId, String catalogGroupId, Context context) {
    Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class);
    intent
        .putExtra("ARGUMENTS",
            new ProductArguments(styleId, null, catalogGroupId, false));
    context.startActivity(intent);
  }

  public void startPDPWithSkuId(String skuId, String catalogGroupId, Context context) {
    Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class);
    intent
        .putExtra("ARGUMENTS",
            new ProductArguments(null, skuId, catalogGroupId, false));
    context.startActivity(intent);
  }

  /**
   * Uses the fixed value "Change Address" where the overload below takes addressTakenFrom; both
   * show the dialog under the tag "Choose Address".
   */
  public void startChooseAddressDialog(int flowStatus, FragmentManager fragmentManager) {

    ChooseAddressDialog chooseAddressDialog = ChooseAddressDialog
        .newInstance(
            new MyAddressArguments(flowStatus, "Change Address"));
    chooseAddressDialog.show(fragmentManager, "Choose Address");
  }

  public void startChooseAddressDialog(int flowStatus, FragmentManager fragmentManager,
      String addressTakenFrom) {

    ChooseAddressDialog chooseAddressDialog = ChooseAddressDialog
        .newInstance(
            new MyAddressArguments(flowStatus, addressTakenFrom));
    chooseAddressDialog.show(fragmentManager, "Choose Address");
  }

  /**
   * Opens the favourites screen at fragment position 0.
   */
  public final void startFavouritesActivity(Activity activity) {
    startFavouritesActivity(activity, 0);
  }

  public final void startFavouritesActivity(Activity activity, int fragmentPosition) {
    activity.startActivity(createFavouritesActivityIntent(activity, fragmentPosition));
  }

  /**
   * The position is nested in a Bundle under DATA rather than set as a top-level extra, so it is
   * read from that bundle's POSITION key. REORDER_TO_FRONT reuses an existing FavoritesActivity.
   */
  public final Intent createFavouritesActivityIntent(Activity activity, int fragmentPosition) {
    Intent resultIntent = new Intent(activity, FavoritesActivity.class);
    resultIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    Bundle bundle = new Bundle();
    bundle.putInt("POSITION", fragmentPosition);
    resultIntent.putExtra("DATA", bundle);
    return resultIntent;
  }

  /**
   * Starts for a result with the PDP_CHECKOUT request code, so the outcome returns to this
   * activity's onActivityResult with that code. The shipping arguments travel inside the checkout
   * arguments.
   */
  public final void startChekoutActivity(Activity activity, int status,
      ShippingFragmentArguments shippingFragmentArguments) {
    Intent intent = new Intent(activity, CheckoutActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    CheckoutActivityArguments checkoutActivityArguments = new CheckoutActivityArguments(status);
    checkoutActivityArguments.setShippingFragmentArguments(shippingFragmentArguments);
    intent.putExtra("ARGUMENTS", checkoutActivityArguments);
    activity
        .startActivityForResult(intent, PDPUtils.PDPAction.PDP_CHECKOUT.getValue());
  }

  /**
   * Does nothing while the activity is finishing; the FragmentManager overload below has no such
   * check.
   */
  public final void startRedirectionDialog(UrlRedirectionArguments arguments, AppCompatActivity activity) {
    if (activity.isFinishing()) {
      return;
    }
    final FragmentManager fragmentManager = activity.getSupportFragmentManager();
    UrlRedirectionDialog filterDialog = new UrlRedirectionDialog();
    Bundle args = new Bundle();
    args.putParcelable("ARGUMENTS", arguments);
    filterDialog.setArguments(args);
    filterDialog.show(fragmentManager, "Redirection");
  }

  public final void startRedirectionDialog(UrlRedirectionArguments arguments, FragmentManager fm) {
    UrlRedirectionDialog filterDialog = new UrlRedirectionDialog();
    Bundle args = new Bundle();
    args.putParcelable("ARGUMENTS", arguments);
    filterDialog.setArguments(args);
    filterDialog.show(fm, "Redirection");
  }

  /**
   * Adds the transaction to the back stack before showing, so Back pops the dialog.
   * DialogFragment.show(ft, tag) commits ft, so the caller must not commit it again.
   */
  public final void startRedirectionDialogWithBackStack(UrlRedirectionArguments arguments,
      FragmentTransaction ft) {
    UrlRedirectionDialog filterDialog = new UrlRedirectionDialog();
    Bundle args = new Bundle();
    args.putParcelable("ARGUMENTS", arguments);
    filterDialog.setArguments(args);
    ft.addToBackStack(null);
    filterDialog.show(ft, "Redirection");
  }

  /**
   * Every call shows a fresh dialog under the tag "delight" and keeps it in delightMenuDialog; the
   * earlier dialog is not dismissed here.
   */
  public final void startDelightMenu(FragmentManager fm) {
    if (delightMenuDialog != null)
      delightMenuDialog = null;
    delightMenuDialog = new DelightMenuDialog();
    delightMenuDialog.show(fm, "delight");
  }

  public final void startFaq(Activity activity){
    Intent intent = new Intent(activity, FaqActivity.class);
    activity.startActivity(intent);
  }
}
