/*
 * Listeners for the three clicks are registered in onResume and removed in onPause, so clicks are
 * handled only while the fragment is resumed. Each click either opens a picker activity for a
 * result or goes back. Returned values are stored in the view state, and showSelection then copies
 * that state into the inputs and refreshes the Go icon.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.app.Activity;
import android.content.Intent;

import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.allbrands.SearchBrandActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MviewStateFragment;
import com.zenroro.b2b.utils.PDPUtils;

/**
 * Store locator search: the brand comes from the brand picker and the pin code from the pin code
 * picker, both kept in the view state; Go then opens the stores (ShopAStoreSelectionFragmentView).
 */
public class ShopAStoreSelectionFragment extends MviewStateFragment<ShopAStoreViewState, ShopAStoreSelectionFragmentView> {

    /**
     * Must differ from the PDP_PIN_SUG value used for the pin code picker, because
     * onActivityResult tells the two results apart only by request code.
     */
    private static final int BRAND_REQUEST_CODE = 4660;

    @Override
    public Class<ShopAStoreSelectionFragmentView> getViewClass() {
        return ShopAStoreSelectionFragmentView.class;
    }

    @Override
    protected void onBindView() {
        // Fills the inputs from the view state on every bind, so values chosen earlier reappear.
        showSelection();
    }

    @Override
    protected void onUnbindView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each registration here has a matching removal in onPause; dropping one would leave the
        // fragment receiving clicks while paused.
        APPNucleus.getmDispatcher().addEventListener("BRAND_SELECTION_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("PINCODE_SELECTION_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("BACK_CLICK", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("BRAND_SELECTION_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("PINCODE_SELECTION_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("BACK_CLICK", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "BRAND_SELECTION_CLICK":
                startActivityForResult(new Intent(getActivity(), SearchBrandActivity.class), BRAND_REQUEST_CODE);
                break;
            case "PINCODE_SELECTION_CLICK":
                Intent intent = new Intent(getActivity(), SearchSuggestionsActivity.class);
                // The current pin code goes to the picker under PIN_CODE, and onActivityResult
                // reads the chosen code back under the same key.
                intent.putExtra("PIN_CODE", getview().getViewState().getPinCode());
                startActivityForResult(intent, PDPUtils.PDPAction.PDP_PIN_SUG.getValue());
                break;
            case "BACK_CLICK":
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data returns early, leaving the state and the
        // inputs as they were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ShopAStoreViewState state = getview().getViewState();
        if (requestCode == BRAND_REQUEST_CODE) {
            state.setBrandName(data.getStringExtra("BRAND"));
            // The legal brand names are written straight to the public state field, next to the
            // displayed brand name.
            state.legalBrandName = data.getStringArrayListExtra("LEGAL_BRAND_NAME_ARGS");
        } else if (requestCode == PDPUtils.PDPAction.PDP_PIN_SUG.getValue()) {
            state.setPinCode(data.getStringExtra("PIN_CODE"));
        }
        // Redraws after either result so the inputs and the Go icon reflect the new state.
        showSelection();
    }

    private void showSelection() {
        getview().brandInput.setText(getview().getViewState().getBrandName());
        getview().pincodeInput.setText(getview().getViewState().getPinCode());
        getview().updateGoIcon();
    }
}
