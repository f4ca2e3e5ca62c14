/*
 * Runs the product detail screen: it reads a ProductArguments from the intent, asks the presenter
 * to load the product, and reacts to events from a shared dispatcher by opening size, quantity,
 * colour, price, fit-guide and delivery dialogs or the pin-code screen. Listeners are registered
 * in onResume and removed in onPause and onStop, so events are handled only while the screen is in
 * front. Size choices flow out through SizeSelectionDialog arguments and come back as
 * SIZE_CLICKED_EVENT, whose RESULT_ACTION says what to do next. The presenter's loaded result is
 * the shared state that every handler reads and some mutate.
 */
package com.zenroro.b2b.pdp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.zenroro.b2b.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MViewStatePActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.db.SizeSuggestionDb;
import com.zenroro.b2b.db.SizeSuggestionModel;
import com.zenroro.b2b.deliverycharges.DeliveryChargesDialog;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.pdp.fitguide.FitGuideFragment;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.scanandshop.productloader.PDPTransformer;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PDPActivity extends MViewStatePActivity<LoadingViewState, PDPView, PDPPresenter> {

    /**
     * Action codes passed to SizeSelectionDialog as RESULT_ACTION and read back in
     * handleSizeSelection to decide what follows the size pick; SIZE_NORMAL means only the size is
     * recorded.
     */
    public static final int SIZE_FOR_PINCODE = 1;
    public static final int SIZE_FOR_QUANTITY = 2;
    public static final int SIZE_FOR_ADD_TO_BAG = 3;
    public static final int SIZE_FOR_BUY_NOW = 4;
    public static final int SIZE_NORMAL = 5;

    @Override
    public Class<PDPPresenter> getPresenterClass() {
        return PDPPresenter.class;
    }

    @Override
    public Class<PDPView> getViewClass() {
        return PDPView.class;
    }

    @Override
    protected void onBindView() {
        // The "ARGUMENTS" extra is dereferenced without a null check, so every launch of this
        // activity must supply it.
        ProductArguments arguments = getIntent().getParcelableExtra("ARGUMENTS");
        setSupportActionBar(getview().getToolBarView().getToolbar());
        getview().getToolBarView().setTitle(R.string.fragment_pdp_title);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (arguments.hasImage()) {
            // Image height is derived from the screen width by ViewUtils.setAspectRatio, and the
            // image is loaded to fit that height with the colour at index 0 as placeholder and the
            // Picasso tag for this screen.
            int height = ViewUtils.setAspectRatio(getview().imageView, APPNucleus.getScreenWidth(), getResources().getDimensionPixelSize(R.dimen.font_default) * 2);
            ImageRepository.loadImageFitHeight(this, arguments.getImage(), height, ProductView.getColor(0), getview().imageView, getPicassoTag());
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Intent arguments are re-read on every resume rather than cached.
        ProductArguments arguments = getIntent().getParcelableExtra("ARGUMENTS");
        // Listeners are registered before the load starts so that its COMPLETE or FAIL event can
        // reach onEvent.
        addEventListeners();
        if (arguments.hasStyleID()) {
            AppUtils.addStyleToRecent(arguments.getStyleID());
        }
        // Whether a network load actually happens is decided by the presenter; this is called on
        // every resume.
        presenter.loadIfRequired(arguments);
        // Logs a content-view event with the style ID from the intent, which may be null when the
        // screen was opened by SKU only.
        viewedContentFbEvent(arguments.getStyleID());
    }

    @Override
    protected void onPause() {
        super.onPause();
        removeEventListeners();
    }

    @Override
    protected void onStop() {
        // Removal is repeated here, so the screen stays unsubscribed whichever of pause or stop
        // runs.
        super.onStop();
        removeEventListeners();
    }

    private void removeEventListeners() {
        // Must list the same event names as addEventListeners, or this activity stays subscribed
        // to the dispatcher after it leaves the foreground.
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_LOAD_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MORE_COLORS_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SIZE_QUANTITY_SHARE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MORE_INFO_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("SHOW_FIT_GUIDE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("PINCODE_VIEW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SHOW_DELIVERY_CHARGE_DIALOG", this);
        APPNucleus.getmDispatcher().removeEventListener("VIEW_ALL_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("COMPLETE", this);
        APPNucleus.getmDispatcher().removeEventListener("FAIL", this);
        APPNucleus.getmDispatcher().removeEventListener("COLOR_CLICKED_EVENT", this);
    }

    private void addEventListeners() {
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_LOAD_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MORE_COLORS_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SIZE_QUANTITY_SHARE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SHOW_FIT_GUIDE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("PINCODE_VIEW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MORE_INFO_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("SHOW_DELIVERY_CHARGE_DIALOG", this);
        APPNucleus.getmDispatcher().addEventListener("VIEW_ALL_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("COMPLETE", this);
        APPNucleus.getmDispatcher().addEventListener("FAIL", this);
        APPNucleus.getmDispatcher().addEventListener("COLOR_CLICKED_EVENT", this);
    }


    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Arguments are read once per event; only the PRODUCT_LOAD_EVENT branch uses them.
        ProductArguments arguments = getIntent().getParcelableExtra("ARGUMENTS");
        switch (event.getType()) {
            case "FAIL":
                getview().showError("Sorry! something went wrong. Please try again.", 3);
                break;
            case "COMPLETE":
                getview().hideProgress();
                // Attaches the fit guide's inch measurements to the product result, or null when
                // the fit-guide call has no result yet.
                presenter.getResult().setMeasurementList(presenter.fitGuidePressenterCall.getResult() != null ? presenter.fitGuidePressenterCall.getResult().originalInchList : null);
                NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_PDP, presenter.getResult().getStyleId());
                // Marks the presenter's view as filled so later loads can tell the result is
                // already shown.
                presenter.isViewUpdated = true;
                // Re-dispatches the result as PRODUCT_LOAD_EVENT; this activity listens to it too,
                // so the case below then records the style in recents when the intent had no style
                // ID.
                APPNucleus.getmDispatcher().dispatchEvent(new ProductLoadEvent("PRODUCT_LOAD_EVENT", presenter.getResult()));
                break;
            case "MYBAG_COUNT_UPDATED_EVENT":
                updateBagCountIfRequired();
                break;
            case "PRODUCT_LOAD_EVENT":
                ProductVOTransform productVOTransform = ((ProductLoadEvent) event).getResponse();
                // When the intent carried a style ID it was already added to recents in onResume,
                // so only SKU-based launches add it here from the loaded product.
                if (!arguments.hasStyleID()) {
                    AppUtils.addStyleToRecent(productVOTransform.getStyleId());
                }
                break;
            case "PINCODE_VIEW_EVENT":
                handlePinCodeEvent(((CoreEvent) event).getmExtra());
                break;
            case "SIZE_CLICKED_EVENT":
                handleSizeSelection(((CoreEvent) event).getmExtra());
                break;
            case "SIZE_QUANTITY_SHARE_EVENT":
                handleShareSizeQuantityCTA(((CoreEvent) event).getmExtra());
                break;
            case "MORE_COLORS_CLICK_EVENT":
                showColorDialog();
                break;
            case "SHOW_FIT_GUIDE_EVENT":
                showFitGuideDialog();
                break;
            case "MORE_INFO_CLICK":
                showMorePriceInfoView();
                break;
            case "COLOR_CLICKED_EVENT":
                // The chosen colour's style ID arrives under the "TYPE" key and opens a fresh
                // product screen for that style.
                AppFactory.getInstance().startPDPWithStyleId(((CoreEvent) event).getmExtra().getString("TYPE"), this);
                break;
            case "SHOW_DELIVERY_CHARGE_DIALOG":
                showDeliveryChargeDialog();
        }
    }

    private void showDeliveryChargeDialog() {
        DeliveryChargesDialog dialog = new DeliveryChargesDialog();
        // Style 0 with the app theme shows the dialog with the app's normal look.
        dialog.setStyle(0, R.style.AppTheme);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    private void handlePinCodeEvent(Bundle data) {
        String pinCode = data.getString("DATA");
        int type = data.getInt("TYPE");
        // Ignores the event until a product with style info has loaded.
        if (presenter.getResult() == null || presenter.getResult().getStyleInfo() == null) {
            return;
        }
        // From the search button with no size chosen, an empty pin code makes the size pick lead
        // on to the pin-code screen, while a typed pin code only asks for the size; with a size
        // already chosen the search button does nothing here.
        if (type == R.id.search_cta) {
            if (!presenter.getResult().getStyleInfo().isSizeSelected()) {
                // Title example: with size mapping on and a tenant label of "Waist", the dialog
                // reads "Which Waist?"; otherwise the which_size string is used.
                if (pinCode == null || pinCode.isEmpty())
                    showSizeDialog(presenter.getResult().isSizeMappingEnabled() ? String.format("Which %s?", presenter.getResult().getTenantSizeLabel()) : APPNucleus.getAppContext().getResources().getString(R.string.which_size), SIZE_FOR_PINCODE);
                else
                    showSizeDialog(presenter.getResult().isSizeMappingEnabled() ? String.format("Which %s?", presenter.getResult().getTenantSizeLabel()) : APPNucleus.getAppContext().getResources().getString(R.string.which_size), SIZE_NORMAL);
            }
        } else {
            // Any other source needs a size before the pin-code screen opens; if none is chosen,
            // the pin-code screen opens after the size pick via SIZE_FOR_PINCODE.
            if (!presenter.getResult().getStyleInfo().isSizeSelected()) {
                showSizeDialog(presenter.getResult().isSizeMappingEnabled() ? String.format("Which %s?", presenter.getResult().getTenantSizeLabel()) : APPNucleus.getAppContext().getResources().getString(R.string.which_size), SIZE_FOR_PINCODE);
            } else {
                loadPinCodeSelectionActivity(pinCode);
            }
        }
    }

    private void handleSizeSelection(Bundle data) {
        if (presenter.getResult() == null) {
            return;
        }
        // Only events typed "SIZE" change the selected size, but RESULT_ACTION is acted on for
        // every event.
        if (data.getString("TYPE").equals("SIZE")) {
            updateSizeAndQuantity(data);
        }
        int requestId = data.getInt("RESULT_ACTION");
        if (requestId == SIZE_FOR_QUANTITY) {
            //read the Quantity
            showQuantityDialog();
        } else if (requestId == SIZE_FOR_PINCODE) {
            // After a size chosen for a pin-code check, the pin-code screen opens with the most
            // recently stored pin, or "" if none is saved.
            loadPinCodeSelectionActivity(APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", ""));
        }
    }


    private void updateSizeAndQuantity(Bundle data) {
        // DATA holds the index of the picked size within the style's size list.
        int position = data.getInt("DATA");
        ProductVOTransform productVOTransform = presenter.getResult();
        // for the size menu
        if (productVOTransform.getStyleInfo().isSizeSelected()) {
            // The old size is cleared first so only one size is ever flagged selected.
            productVOTransform.getStyleInfo().getSelectedSize().setSelected(false);
        }
        productVOTransform.getStyleInfo().setSelectedSize(productVOTransform.getStyleInfo().getSizes().get(position));
        productVOTransform.getStyleInfo().getSelectedSize().setSelected(true);
        // A size suggestion is stored only when both gender and article type are known; it keeps
        // the tenant size when size mapping is on, else the plain size.
        if (productVOTransform.getStyleInfo().hasGender() && productVOTransform.getStyleInfo().hasPCMArticleType()) {
            SizeSuggestionDb.getInstance().add(new SizeSuggestionModel(productVOTransform.getStyleInfo().getGender(), productVOTransform.getStyleInfo().getPcmArticleType(), productVOTransform.isSizeMappingEnabled() ? productVOTransform.getStyleInfo().getSelectedSize().getSku().getTenantSize() : productVOTransform.getStyleInfo().getSelectedSize().getSize()));
        }
        //for quantity menu
        PDPTransformer.setQuantities(productVOTransform.getStyleInfo());
    }

    public void showSizeDialog(String title, int actionId) {
        if (presenter.getResult() == null) {
            return;
        }
        String sizeChartId = presenter.getResult().getSizeChartId();
        SizeSelectionDialog sizeSelectionDialog = new SizeSelectionDialog();
        sizeSelectionDialog.setArguments(new Bundle());
        // The cast requires getSizes() to return an ArrayList.
        sizeSelectionDialog.getArguments().putParcelableArrayList("ARGUMENTS", (ArrayList<? extends Parcelable>) presenter.getResult().getStyleInfo().getSizes());
        // The fit-guide link is offered only when the product has a non-empty size chart ID.
        sizeSelectionDialog.getArguments().putBoolean("SHOW_FIT_GUIDE", sizeChartId != null && !sizeChartId.isEmpty());
        sizeSelectionDialog.getArguments().putString("TYPE", "SIZE");
        sizeSelectionDialog.getArguments().putString("TITLE", title);
        // Echoed back in SIZE_CLICKED_EVENT so handleSizeSelection knows what to open next.
        sizeSelectionDialog.getArguments().putInt("RESULT_ACTION", actionId);
        sizeSelectionDialog.getArguments().putString("SIZE_RECOMMENDATIONS", presenter.getResult().getSizeRecommendation());
        sizeSelectionDialog.show(getSupportFragmentManager(), SizeSelectionDialog.class.getName());
    }

    public void showQuantityDialog() {
        SizeSelectionDialog sizeSelectionDialog = new SizeSelectionDialog();
        sizeSelectionDialog.setArguments(new Bundle());
        // Quantities are shown in the same dialog class, told apart by TYPE "QUANTITY"; it reads
        // the result without a null check.
        sizeSelectionDialog.getArguments().putParcelableArrayList("ARGUMENTS", (ArrayList<? extends Parcelable>) presenter.getResult().getStyleInfo().getQuantities());
        sizeSelectionDialog.getArguments().putBoolean("SHOW_FIT_GUIDE", false);
        sizeSelectionDialog.getArguments().putString("TYPE", "QUANTITY");
        sizeSelectionDialog.show(getSupportFragmentManager(), SizeSelectionDialog.class.getName());
    }

    public void showColorDialog() {
        ColorSelectionDialog colorSelectionDialog = new ColorSelectionDialog();
        colorSelectionDialog.setArguments(new Bundle());
        colorSelectionDialog.getArguments().putParcelableArrayList("ARGUMENTS", (ArrayList<? extends Parcelable>) presenter.getResult().getStyleInfo().getColors());
        colorSelectionDialog.show(getSupportFragmentManager(), ColorSelectionDialog.class.getName());
    }

    private void showFitGuideDialog() {
        // The fit guide is keyed by the product's size chart ID, with its product and brand names
        // for display.
        FitGuideFragment fragment = FitGuideFragment.newInstance(presenter.getResult().getSizeChartId(), presenter.getResult().getProductName(), presenter.getResult().getBrandName());
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }


    private void loadPinCodeSelectionActivity(String pinCode) {
        Intent intent = new Intent(this, SearchSuggestionsActivity.class);
        // The pin code, which may be empty, is handed to SearchSuggestionsActivity under
        // "PIN_CODE".
        intent.putExtra("PIN_CODE", pinCode);
        startActivity(intent);
    }


    @Override
    public void updateBagCountIfRequired() {
        getview().getToolBarView().updateBagCount();
    }

    @Override
    protected void pageRefresh() {
        ProductArguments arguments = getIntent().getParcelableExtra("ARGUMENTS");
        // Retry path: repeats the same load as onResume with the original intent arguments.
        presenter.loadIfRequired(arguments);
    }

    private void handleShareSizeQuantityCTA(Bundle bundle) {
        String type = bundle.getString("TYPE");
        switch (type) {
            case "SHARE":
                // Shares the product image URL built from the product URL together with its name
                // and brand, then logs a "product_share" event.
                AppUtils.shareImageAndText(AppUtils.getImageUrl(presenter.getResult().getProductURL(), null), presenter.getResult().getProductName(), presenter.getResult().getBrandName(), this);
                logMoengage("product_share");
                break;
            case "SIZE":
                // Unlike the other size prompts, the title here is just the size label, with no
                // "Which …?" wording.
                showSizeDialog(presenter.getResult().isSizeMappingEnabled() ? presenter.getResult().getTenantSizeLabel() : APPNucleus.getAppContext().getResources().getString(R.string.size), SIZE_NORMAL);
                break;
            case "QUANTITY":
                if (presenter.getResult() == null || presenter.getResult().getStyleInfo() == null) {
                    return;
                }
                // Quantity depends on size, so without a chosen size the size dialog opens first
                // with SIZE_FOR_QUANTITY, which then opens the quantity dialog.
                if (!presenter.getResult().getStyleInfo().isSizeSelected()) {
                    showSizeDialog(presenter.getResult().isSizeMappingEnabled() ? String.format("Which %s?", presenter.getResult().getTenantSizeLabel()) : APPNucleus.getAppContext().getResources().getString(R.string.which_size), SIZE_FOR_QUANTITY);
                } else {
                    showQuantityDialog();
                }
                break;
        }
    }

    private void showMorePriceInfoView() {
        if (presenter.getResult() == null) {
            return;
        }
        showPriceDialog();
    }

    public void showPriceDialog() {
        MorePriceInfoDialog morePriceInfoDialog = new MorePriceInfoDialog();
        Bundle bundle = new Bundle();
        // The whole loaded product is passed to the price dialog as a Parcelable.
        bundle.putParcelable("ARGUMENTS", presenter.getResult());
        morePriceInfoDialog.setArguments(bundle);
        morePriceInfoDialog.show(getSupportFragmentManager(), MorePriceInfoDialog.class.getName());
    }

    private void logMoengage(String event) {
        Map<String, Object> params = new HashMap<>();
        params.put("Brand", presenter.getResult().getBrandName());
        params.put("Product_Name", presenter.getResult().getProductName());
        params.put("Product_Id", presenter.getResult().getStyleId());
        params.put("Sell_Price", presenter.getResult().getPrice());
        params.put("Platform_shared", "ANDROID");
        // Colour is read from the selected colour without a null check, so a selected colour must
        // exist when this runs.
        params.put("Color", presenter.getResult().getStyleInfo().getSelectedColor().getSelectedColor().getColorName());

        if (presenter.getResult().getStyleInfo().getSelectedQuantity() != null) {
            params.put("Quantity", presenter.getResult().getStyleInfo().getSelectedQuantity().getSize());
        }

        // Size, category, stock, discount and MRP fields are sent only once a size is chosen,
        // since they come from that size's SKU.
        if (presenter.getResult().getStyleInfo().getSelectedSize() != null) {

            params.put("Size_Selected", presenter.getResult().getStyleInfo().getSelectedSize().getSize());

            params.put("Category_1", presenter.getResult().getStyleInfo().getGender());

            params.put("Category_2", presenter.getResult().getStyleInfo().getPcmArticleType());

            params.put("Inventory_Status", presenter.getResult().getStyleInfo().getSelectedSize().getSku().inStock);

            params.put("Discount%", presenter.getResult().getStyleInfo().getSelectedSize().getSku().discountInPercentage);

            // Absolute discount is MRP minus selling price, e.g. an MRP of 1000 and a price of 750
            // give 250.
            params.put("Discount", presenter.getResult().getStyleInfo().getSelectedSize().getSku().mrp - presenter.getResult().getPrice());

            params.put("MRP", presenter.getResult().getStyleInfo().getSelectedSize().getSku().mrp);
        }
        // The map and event name are sent through AppsFlyerManager.
        AppsFlyerManager.logEvent(params, event);
    }


    private void viewedContentFbEvent(String styleId) {
        Bundle bundle = new Bundle();
        bundle.putString("fb_content_type", "product_group");
        bundle.putString("fb_content_id", styleId);
        // Currency is fixed to INR for every product view.
        bundle.putString("fb_currency", "INR");
        FacebookEventLogger.getInstance().addFacebookEventNameWithParms("fb_mobile_content_view", bundle);
    }

}
