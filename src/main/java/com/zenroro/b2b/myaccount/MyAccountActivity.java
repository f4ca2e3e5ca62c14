/*
 * Hosts the account screen. It lists the menu items from the presenter's result in a RecyclerView,
 * shows the user's first name, and opens the information, address or payment dialogs when a row is
 * tapped. Dispatcher listeners are added in onResume and removed in onPause, so the screen gets
 * events only while it is in the foreground. A signed-out user is sent to login for a result;
 * onActivityResult then either finishes the screen or forces a load. The presenter's "RESULT"
 * event is what calls updateView once data arrives.
 */
package com.zenroro.b2b.myaccount;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MViewStatePActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.chooseaddress.ChooseAddressDialog;
import com.zenroro.b2b.myaccount.information.MyInformationArguments;
import com.zenroro.b2b.myaccount.information.MyInformationFragment;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.model.MyAccountVO;
import com.zenroro.b2b.myaccount.model.MyPaymentArguments;
import com.zenroro.b2b.myaccount.paymentmethods.MyPaymentMethodFragment;
import com.zenroro.b2b.pdp.productdetails.ProductInfoAdapter;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.MyAccountManager;

public class MyAccountActivity extends MViewStatePActivity<LoadingViewState, MyAccountView, MyAccountPresenter> {
    static final String PAYMENT_METHOD = "PAYMENT_METHOD";
    static final String ADD_ADDRESS = "ADD_ADDRESS";
    static final String EDIT_ADDRESS = "EDIT_ADDRESS";
    /**
     * Request code for the login screen, matched in onActivityResult to tell its result apart from
     * any other.
     */
    private static final int MY_ACCOUNT_LOGIN = 122;

    @Override
    public Class<MyAccountView> getViewClass() {
        return MyAccountView.class;
    }

    @Override
    public Class<MyAccountPresenter> getPresenterClass() {
        return MyAccountPresenter.class;
    }

    @Override
    protected void pageRefresh() {
        // A refresh reuses the conditional load, passing a null argument, rather than forcing a
        // new fetch.
        presenter.loadIfRequired(null);
    }

    @Override
    protected void onBindView() {
        getview().recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getview().getToolBarView().setTitle("My Account");
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_MY_ACCOUNT, null);
    }

    /**
     * Builds a fresh adapter on every call. If there is no result or no main page yet, it asks for
     * a load instead, and the later "RESULT" event comes back here to fill the list and the name
     * label.
     */
    protected void updateView() {
        ProductInfoAdapter adapter = new ProductInfoAdapter(this);
        getview().recyclerView.setAdapter(adapter);
        if (presenter.getResult() == null || presenter.getResult().getMainPage() == null) {
            presenter.loadIfRequired(null);
        } else {
            adapter.setDataprovider(presenter.getResult().getMainPage().getItems());
            if (presenter.getResult().getUserInfo() != null)
                getview().userName.setText(presenter.getResult().getUserInfo().getFirstName());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the same seven event types that onResume adds, so the two lists must be changed
        // together.
        APPNucleus.getmDispatcher().removeEventListener("RESULT", this);
        APPNucleus.getmDispatcher().removeEventListener(ADD_ADDRESS, this);
        APPNucleus.getmDispatcher().removeEventListener(EDIT_ADDRESS, this);
        APPNucleus.getmDispatcher().removeEventListener("SAVE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_INFO_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("FIRST_NAME_UPDATE", this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login opens on top, but listeners are still registered below. On return,
        // onActivityResult closes this screen if the user is still signed out, or reloads; a
        // screen already finishing opens no second login.
        if (!AuthenticationManager.getInstance().isLoggedin() && !isFinishing()) {
            startLoginActivityForResult();
        }
        APPNucleus.getmDispatcher().addEventListener("RESULT", this);
        APPNucleus.getmDispatcher().addEventListener(ADD_ADDRESS, this);
        APPNucleus.getmDispatcher().addEventListener(EDIT_ADDRESS, this);
        APPNucleus.getmDispatcher().addEventListener("SAVE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_INFO_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("FIRST_NAME_UPDATE", this);
        // Reloads on resume unless the view state's getState() is 3. A null view or null view
        // state skips the reload entirely.
        if (getview() != null && getview().getViewState() != null && getview().getViewState().getState() != 3) {
            presenter.loadIfRequired(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request is handled here. A user still signed out closes the screen;
        // otherwise progress is shown and load is called, which fetches unconditionally, unlike
        // loadIfRequired.
        if (requestCode == MY_ACCOUNT_LOGIN) {
            if (!AuthenticationManager.getInstance().isLoggedin()) {
                finish();
            } else {
                getview().showProgress("");
                presenter.load(null);
            }
        }
    }


    private void startLoginActivityForResult() {
        // The login screen reads its mode from the "ARGUMENTS" extra set below.
        LoginActivityArgument arguments = new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL);
        Intent i = new Intent(this, LoginActivity.class);
        i.putExtra("ARGUMENTS", arguments);
        startActivityForResult(i, MY_ACCOUNT_LOGIN);
    }

    @Override
    public void onEvent(Event event) {
        // Events go to the base class first, then the types this screen handles.
        super.onEvent(event);
        switch (event.getType()) {
            case "RESULT":
                getview().hideProgress();
                updateView();
                break;
            case "PRODUCT_INFO_CLICK_EVENT":
                Bundle bundle = ((CoreEvent) event).getmExtra();
                // Row position picks the dialog: 0 opens information, 1 opens addresses, 2 opens
                // payment methods. Any other position does nothing, and case 2 is last, so it has
                // no fall-through.
                int position = bundle.getInt("POSITION");
                switch (position) {
                    case 0:
                        pushMyInfoFragment();
                        break;
                    case 1:
                        pushMyAddressFragment();
                        break;
                    case 2:
                        pushPaymentMethodsFragment();
                }
                break;
            case "CLOSE_EVENT":
                onBackPressed();
                break;
            case "RETRY_BUTTON_CLICK":
                // Retry forces a full load with progress shown, as after login.
                getview().showProgress("");
                presenter.load(null);
                break;
            case "FIRST_NAME_UPDATE":
                // The new first name arrives in the event extras under the "RESULT" key.
                updatName(((CoreEvent) event).getmExtra().getString("RESULT"));
                break;
        }

    }

    /**
     * Writes the name into three places: the presenter's result, the on-screen label and the
     * account cached in MyAccountManager. Each is null-checked, so a missing one is skipped
     * without affecting the others.
     */
    private void updatName(String firstName) {
        if (presenter.getResult() != null && presenter.getResult().getUserInfo() != null) {
            presenter.getResult().getUserInfo().setFirstName(firstName);
        }
        if (getview() != null) {
            getview().userName.setText(firstName);
        }
        if (MyAccountManager.getInstance().getMyAccount() != null && MyAccountManager.getInstance().getMyAccount().getUserInfo() != null) {
            MyAccountManager.getInstance().getMyAccount().getUserInfo().setFirstName(firstName);
        }
    }

    private void pushPaymentMethodsFragment() {
        Bundle bundle = new Bundle();
        // Requires presenter.getResult() to be set, which holds when the tapped rows were filled
        // from it in updateView.
        bundle.putParcelable("ARGUMENTS", new MyPaymentArguments(presenter.getResult().getPaymentMethodsVOList(),
                false, "Payment Methods", 0));
        MyPaymentMethodFragment paymentMethodFragment = new MyPaymentMethodFragment();
        paymentMethodFragment.setArguments(bundle);
        paymentMethodFragment.setStyle(0, R.style.AppTheme);
        paymentMethodFragment.show(getSupportFragmentManager(), "MyPaymentMethod");
    }

    private void pushMyAddressFragment() {
        Bundle bundle = new Bundle();
        // This constructor fixes the view type to VIEW_MYACCOUNT_ADDRESS and the operation to GET,
        // with the raw address list attached.
        bundle.putParcelable("ARGUMENTS", new MyAddressArguments(presenter.getResult().getRawAddress(), "My Address"));
        ChooseAddressDialog myAddressFragment = new ChooseAddressDialog();
        myAddressFragment.setArguments(bundle);
        myAddressFragment.show(getSupportFragmentManager(), "MyAddressList");
    }

    private void pushMyInfoFragment() {
        Bundle bundle = new Bundle();
        // Needs both the user info and the main page, because the phone number comes from the main
        // page rather than from the user info.
        bundle.putParcelable("ARGUMENTS", new MyInformationArguments(presenter.getResult().getUserInfo(),
                presenter.getResult().getEmail(), presenter.getResult().getMainPage().getPhoneNumber()));
        MyInformationFragment myinfoFragment = new MyInformationFragment();
        myinfoFragment.setArguments(bundle);
        myinfoFragment.setStyle(0, R.style.AppTheme);
        myinfoFragment.show(getSupportFragmentManager(), "MyInfo");
    }

}
