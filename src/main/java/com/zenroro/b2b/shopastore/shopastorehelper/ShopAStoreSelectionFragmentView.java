/*
 * Drives the store search form: brand and pin code fields, a go button, and back and info buttons.
 * Taps on the fields and on the back and info buttons become named CoreEvents on the app
 * dispatcher, and listeners elsewhere do the actual selection. A ShopAStoreViewState holds the
 * brand, the legal brand names and the pin code. restoreState seeds it from the last stored pin,
 * and updateGoIcon shows whether a pin exists. onGoClick turns the state into StorePickUpArguments
 * and starts ShopAStoreActivity.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.view.ViewStateView;
import com.zenroro.b2b.model.request.FulfillmentCentersRequest;
import com.zenroro.b2b.shopastore.ShopAStoreActivity;
import com.zenroro.b2b.shopastore.StorePickUpArguments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopAStoreSelectionFragmentView extends ViewStateView<ShopAStoreViewState>{

    Unbinder unBinder;

    @BindView(R.id.brand_search_input)
    AutoCompleteTextView brandInput;
    @BindView(R.id.pincode_search_input)
    AutoCompleteTextView pincodeInput;
    @BindView(R.id.go_button)
    AppCompatImageView goButton;
    @BindView(R.id.shop_illustration)
    ImageView shopIllustration;
    @BindView(R.id.bottom_band)
    ImageView bottomBand;


    @OnClick(R.id.back_button)
    void backClick(View view) {
        dispatchEvent("BACK_CLICK");
    }

    @OnClick(R.id.info_button)
    void infoClick(View view) {
        dispatchEvent("INFO_CLICK");
    }

    @OnClick(R.id.brand_search_input)
    void onBrandSearchClick() {
        dispatchEvent("BRAND_SELECTION_CLICK");
    }

    @OnClick(R.id.pincode_search_input)
    void onPincodeClick() {
        dispatchEvent("PINCODE_SELECTION_CLICK");
    }

    /**
     * Every event here carries a null payload, so listeners rely only on the event name.
     */
    void dispatchEvent(String event) {
        CoreEvent eventToDispatch = new CoreEvent(event, null);
        APPNucleus.getmDispatcher().dispatchEvent(eventToDispatch);
    }

    // The go button is only selected once a pin code is set; otherwise ask for one.
    @OnClick(R.id.go_button)
    void onGoClick() {
        if(goButton.isSelected()) {
            // A null brand becomes an empty string and a null legal names list becomes an empty
            // list, so the request never gets null for either. The pin code is passed as it
            // stands.
            Intent intent = new Intent(getView().getContext(),ShopAStoreActivity.class);
            intent.putExtra("ARGUMENTS", new StorePickUpArguments(
                    new FulfillmentCentersRequest(
                            getViewState().getBrandName() == null ? "" : getViewState().getBrandName(),
                            getViewState().getLegalBrandName() == null ? new ArrayList<String>() : getViewState().getLegalBrandName(),
                            getViewState().pinCode)));
            getView().getContext().startActivity(intent);
            // Analytics receives the raw brand, which may be null, unlike the request above.
            Map<String, Object> hm = new HashMap<>();
            hm.put("Brand", getViewState().getBrandName());
            hm.put("Zip_code", getViewState().getPinCode());
            AppsFlyerManager.logEvent(hm, "store_locator_search");
        } else if(viewState.pinCode == null || viewState.pinCode.isEmpty()) {
            onPincodeClick();
        }
    }


    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.shop_a_store_selection_fragment_layout, container, false);
        unBinder = ButterKnife.bind(this, view);
    }

    void updateGoIcon() {
        // The button is selected only for a non-empty pin: null or "" leave it unselected, while
        // "12345" selects it.
        goButton.setSelected(viewState.pinCode!=null && !viewState.pinCode.isEmpty());
    }

    @Override
    public void onDestroyView() {
        // The binder is dropped after unbinding, so this view no longer refers to the binding.
        unBinder.unbind();
        unBinder = null;
    }

    @Override
    public void restoreState(ShopAStoreViewState p) {
        super.restoreState(p);
        // With no saved state, the pin stored under PREF_KEY_RECENT_PIN prefills the state,
        // defaulting to "". A first-time user therefore gets pinCode "" rather than null, which
        // updateGoIcon treats as no pin.
        if(viewState == null) {
            viewState = new ShopAStoreViewState(
                    APPNucleus
                            .getAppPreferences()
                            .getString("PREF_KEY_RECENT_PIN", ""));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
