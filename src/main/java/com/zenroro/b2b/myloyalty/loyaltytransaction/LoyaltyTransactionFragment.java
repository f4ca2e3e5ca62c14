/*
 * Shows a brand's loyalty transaction history. It picks the account's first mobile number with a
 * non-empty phone number. It then builds LoyaltyTransactionParams from that number, a fixed tag
 * list and the brand passed in the fragment arguments, and asks the presenter to load. The two
 * getters tell the base fragment which presenter and view classes to use.
 */
package com.zenroro.b2b.myloyalty.loyaltytransaction;

import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.myaccount.newaccount.MobileNumber;
import com.zenroro.b2b.myloyalty.business.LoyaltyTransactionParams;
import com.zenroro.b2b.service.MyAccountManager;

public class LoyaltyTransactionFragment extends MViewstatePFragment<LoadingViewState, LoyaltyTransactionView, LoyaltyTransactionPresenter> {

    @Override
    public Class<LoyaltyTransactionPresenter> getPresenterClass() {
        return LoyaltyTransactionPresenter.class;
    }

    @Override
    public Class<LoyaltyTransactionView> getViewClass() {
        return LoyaltyTransactionView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Stays null if there is no account, no number list, or no entry with a non-empty phone
        // number; the params then get a null phone number.
        MobileNumber mobileNumber = null;
        String[] tags = new String[] {"tablez"};

        if (MyAccountManager.getInstance().getMyAccount() != null && MyAccountManager.getInstance().getMyAccount().getMobileNumbers() != null) {
            for (MobileNumber mobileNumberValue : MyAccountManager.getInstance().getMyAccount().getMobileNumbers()
                    ) {
                if (mobileNumberValue != null && mobileNumberValue.getPhoneNumber() != null && !mobileNumberValue.getPhoneNumber().isEmpty()) {
                    mobileNumber = mobileNumberValue;
                    break;
                }
            }
        }

        // The calling code falls back to "+91" when no number was found or the chosen one has no
        // country calling code.
        LoyaltyTransactionParams loyaltyTransactionParams = new LoyaltyTransactionParams(mobileNumber != null ? mobileNumber.getPhoneNumber() : null
                , mobileNumber != null && mobileNumber.getCountryCallingCode() != null ? mobileNumber.getCountryCallingCode() : "+91", tags);
        // The fragment must be created with arguments, or getArguments() is null and this throws.
        // A missing BRAND_LOYALTY key only gives a null brand.
        loyaltyTransactionParams.setBrand(getArguments().getString("BRAND_LOYALTY"));
        presenter.load(loyaltyTransactionParams);
    }
}
