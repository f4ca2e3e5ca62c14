/*
 * Extends the shared bag screen view with two ShippingCoRelationView rows, one for pincode and one
 * for address, plus a configurable banner. The rows wrap containers that are bound by the time
 * super.createView returns, so they exist only between createView and onDestroyView. showBanner
 * reads a JSON banner message from AppFirebaseManager and either shows the banner or falls back to
 * the empty top spacer.
 */
package com.zenroro.b2b.checkout.shipping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.BagFragmentView;
import com.zenroro.b2b.checkout.shipping.transforms.BannerErrorModel;
import com.zenroro.b2b.service.AppFirebaseManager;

public class ShippingFragmentView extends BagFragmentView {
    ShippingCoRelationView pincodeView;
    ShippingCoRelationView addressView;

    public ShippingCoRelationView getPincodeView() {
        return pincodeView;
    }

    public ShippingCoRelationView getAddressView() {
        return addressView;
    }

    @BindView(R.id.address_view)
    RelativeLayout addressContainer;
    @BindView(R.id.pincode_view)
    RelativeLayout pincodeContainer;
    @BindView(R.id.my_oder_holder)
    View orderHeader;

    @BindView(R.id.topView)
    View emptyTopView;
    @BindView(R.id.error_message)
    View error;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.bottomView)
    View bottomView;
    @BindView(R.id.errorString)
    TextView errorMessage;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);

        // The containers are usable only after super.createView, so the rows are built after that
        // call. Each row's type is set right away, so its header, hint and icon are in place
        // before any value arrives.
        pincodeView = new ShippingCoRelationView(pincodeContainer);
        pincodeView.setViewType(ShippingCoRelationView.PIN_CODE);
        addressView = new ShippingCoRelationView(addressContainer);
        addressView.setViewType(ShippingCoRelationView.ADDRESS);
        getContentView().setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The rows are torn down after the base view and then nulled. After this, showProgress
        // would throw on the null rows.
        pincodeView.onDestroyView();
        addressView.onDestroyView();
        pincodeView = null;
        addressView = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.checkout_fragment_layout;
    }

    @Override
    public void showProgress(String cta) {
        super.showProgress(cta);
        // Hides both rows and the order header while loading is shown.
        addressView.hide();
        pincodeView.hide();
        orderHeader.setVisibility(View.GONE);
    }

    public void showBanner() {
        if (AppFirebaseManager.getInstance().getBannerMessage() != null) {
            Gson gson = new Gson();
            // Parsing assumes the stored message is JSON that matches BannerErrorModel. A disabled
            // banner is handled the same way as a missing message.
            BannerErrorModel bannerErrorModel = gson.fromJson(AppFirebaseManager.getInstance().getBannerMessage(), BannerErrorModel.class);
            if (bannerErrorModel.isEnabled()) {
                headerText.setText(bannerErrorModel.getHeader());
                errorMessage.setText(bannerErrorModel.getBody());
                error.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                emptyTopView.setVisibility(View.GONE);
            } else {
                hideError();
            }
        } else {
            hideError();
        }
    }

    /**
     * Restores the spacer and hides the banner, but leaves bottomView as showBanner last set it.
     */
    private void hideError() {
        emptyTopView.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
    }
}
