/*
 * Connects the address dialog to its presenter and to the app-wide event dispatcher. onCreate
 * reads the MyAddressArguments from the bundle, and onBindView sets the title and requests GET.
 * After that, events received between onResume and onPause drive edits, removals, selection and
 * retries. Every presenter.load call gets the same arguments object after it has been changed, so
 * its type and addressId always describe the latest request.
 */
package com.zenroro.b2b.myaccount.chooseaddress;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.myaccount.address.MyAddressAdapter;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.address.MyAddressView;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressArguments;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressDialog;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressPresenter;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressResult;

/**
 * The address book as a full-screen dialog. In My Account it adds, edits, removes and sets the
 * default address; for shipping and returns a tapped address goes out as ADDRESS_SELECTION_EVENT
 * (RESULT), and a saved one closes it too. Arguments of type ADD open the form at once.
 */
public class ChooseAddressDialog extends MViewstatePDialogFragment<LoadingViewState, MyAddressView, ChooseAddressPresenter> {

    /**
     * Read in onCreate from the ARGUMENTS parcelable. Later load calls overwrite its type and
     * addressId, so it serves as the current request as well as the configuration.
     */
    private MyAddressArguments arguments;

    /**
     * The arguments travel in the fragment's Bundle under the ARGUMENTS key, and onCreate reads
     * them back under the same key.
     */
    public static ChooseAddressDialog newInstance(MyAddressArguments arguments) {
        ChooseAddressDialog dialog = new ChooseAddressDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Class<MyAddressView> getViewClass() {
        return MyAddressView.class;
    }

    @Override
    public Class<ChooseAddressPresenter> getPresenterClass() {
        return ChooseAddressPresenter.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        arguments = getArguments().getParcelable("ARGUMENTS");
        // savedInstanceState is null only on first creation, so a re-created dialog does not open
        // the add form a second time. The form gets the update body's pincode when there is one,
        // otherwise null.
        if (savedInstanceState == null && arguments.getType() == MyAddressArguments.ADD) {
            UpdateAddressArguments add = new UpdateAddressArguments();
            add.setPincode(arguments.getUpdateBody() != null ? arguments.getUpdateBody().getPincode() : null);
            UpdateAddressDialog.newInstance(add).show(getParentFragmentManager(), "Update Address");
        }
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Binding always asks for GET with no addressId. The interactor first uses a list it
        // already holds or one the arguments carry, and calls the server only if neither exists.
        getview().getTitleView().setTitle(arguments.getTitle());
        load(MyAddressArguments.GET, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each listener added here is removed in onPause, so events that arrive while the dialog
        // is paused are not handled by it.
        APPNucleus.getmDispatcher().addEventListener(MyAddressView.ADD_ADDRESS_CLICK_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener(MyAddressView.CLOSE_ADDRESS_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener(MyAddressAdapter.MY_ADDRESS_ADAPTER_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener(UpdateAddressPresenter.ADDRESS_UPDATE, this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(MyAddressView.ADD_ADDRESS_CLICK_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener(MyAddressView.CLOSE_ADDRESS_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener(MyAddressAdapter.MY_ADDRESS_ADAPTER_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener(UpdateAddressPresenter.ADDRESS_UPDATE, this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case MyAddressView.ADD_ADDRESS_CLICK_EVENT:
                // An empty UpdateAddressArguments opens the form for a new address with no pincode
                // filled in.
                UpdateAddressDialog.newInstance(new UpdateAddressArguments()).show(getParentFragmentManager(), "Update Address");
                break;
            case MyAddressView.CLOSE_ADDRESS_EVENT:
                dismiss();
                break;
            case MyAddressAdapter.MY_ADDRESS_ADAPTER_EVENT:
                // The adapter's extra holds TYPE, one of the MyAddressArguments actions, and
                // POSITION, an index into the presenter's current list.
                Bundle extra = ((CoreEvent) event).getmExtra();
                onAddressAction(extra.getInt("TYPE"), presenter.getAddress(extra.getInt("POSITION")));
                break;
            case UpdateAddressPresenter.ADDRESS_UPDATE:
                // In My Account the saved address is merged into the shown list through the
                // presenter. In any other view type the dialog closes without redrawing.
                if (arguments.getViewType() == MyAddressArguments.VIEW_MYACCOUNT_ADDRESS) {
                    presenter.update((UpdateAddressResult) ((CoreEvent) event).getmExtra().getParcelable("RESULT"));
                } else {
                    dismiss();
                }
                break;
            case "RETRY_BUTTON_CLICK":
                // This goes straight to presenter.load and skips the isBusy guard of load(). The
                // arguments still hold the last type, so a failed REMOVE or DEFAULT is sent again,
                // not a GET.
                getview().showProgressWithoutMessage();
                presenter.load(arguments);
                break;
        }
    }

    /**
     * Turns an action on one address into the next step. EDIT opens the form filled with that
     * address, REMOVE and DEFAULT go to the server through load, and CLICK may select the address.
     * Any other type does nothing.
     */
    private void onAddressAction(int type, AccShippingAddress address) {
        switch (type) {
            case MyAddressArguments.EDIT:
                UpdateAddressDialog.newInstance(new UpdateAddressArguments(address, "Edit Address"))
                        .show(getParentFragmentManager(), "Update Address");
                break;
            case MyAddressArguments.REMOVE:
            case MyAddressArguments.DEFAULT:
                load(type, address.getAddressId());
                break;
            case MyAddressArguments.CLICK:
                // Only the shipping and returns lists choose an address, and only an enabled one.
                if (arguments.getViewType() != MyAddressArguments.VIEW_MYACCOUNT_ADDRESS
                        && (arguments.getViewType() != MyAddressArguments.VIEW_RETURNS_ADDRESS || address.isReturnable())) {
                    // The address is sent under RESULT, and the dialog closes right after
                    // dispatching, whether or not anything received the event.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("RESULT", address);
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ADDRESS_SELECTION_EVENT", bundle));
                    dismiss();
                }
                break;
        }
    }

    /**
     * Ignores the call while an earlier request is running, so a double tap cannot send two
     * changes.
     */
    private void load(int type, String addressId) {
        if (!presenter.isBusy()) {
            // Type and id are written onto arguments because the interactor reads them from the
            // params it is built with.
            arguments.setType(type);
            arguments.setAddressId(addressId);
            getview().showProgressWithoutMessage();
            presenter.load(arguments);
        }
    }
}
