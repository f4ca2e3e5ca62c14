/*
 * Runs the refund-details step of a return. It reads the return data, the order item and the
 * return method from the fragment arguments and fills RefundDetailsView and a RefundNeftAdapter
 * list from the RefundVO. Whether Next may be used is sent out as ENABLE_NEXT_BUTTON events. The
 * fragment handles dispatcher events only between onResume and onPause. Adding, selecting and
 * deleting NEFT entries change the list held by arguments, notify the adapter, and keep neftId and
 * the two add-button visibility fields in step. A positive Next click opens ReturnInitiateDialog
 * with the updated arguments.
 */
package com.zenroro.b2b.returns.refund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.myorder.orderdetails.OrderDetailsListProductItem;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.returns.initiate.ReturnInitiateDialog;
import com.zenroro.b2b.returns.neft.AddNeftDialog;

import java.util.List;

public class RefundDetailsFragment extends MViewstatePFragment<LoadingViewState, RefundDetailsView, RefundDetailsPresenter> {

    /**
     * Holds the RefundVO and the chosen neftId; it is changed in place and passed on by
     * initiateReturn.
     */
    ReturnsVO arguments;
    OrderDetailsListProductItem returnItem;
    String returnMethod;
    RefundNeftAdapter adapter;

    @Override
    public Class<RefundDetailsView> getViewClass() {
        return RefundDetailsView.class;
    }

    @Override
    public Class<RefundDetailsPresenter> getPresenterClass() {
        return RefundDetailsPresenter.class;
    }

    @Override
    protected boolean hasOptionMenu() {
        return false;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and carry these keys; initiateReturn forwards the same
        // three keys.
        arguments = getArguments().getParcelable("ARGUMENTS");
        returnItem = getArguments().getParcelable("order_details");
        returnMethod = getArguments().getString("return_method");
        adapter = new RefundNeftAdapter(getContext());
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // The content comes straight from the arguments, so progress is hidden at once, which also
        // dispatches LOAD_COMPLETE.
        getview().hideProgress();
        getview().updateView(arguments.getRefundVO());
        // orientation 1: vertical list
        getview().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        getview().recyclerView.setAdapter(adapter);
        adapter.setDataprovider(arguments.getRefundVO().getNeftVOList());
        // Cash on delivery needs a selected entry, pay-at-store needs at least one entry, and any
        // other refund is enabled; for example, two unselected entries enable Next for
        // pay-at-store but not for COD.
        if (arguments.getRefundVO().isCOD()) {
            enableNextButton(isAnyNeftSelected(arguments.getRefundVO().getNeftVOList()));
        } else if (arguments.getRefundVO().isPayAtStore()) {
            enableNextButton(arguments.getRefundVO().getNeftVOList() != null && arguments.getRefundVO().getNeftVOList().size() > 0);
        } else {
            enableNextButton(true);
        }
        // A cancellation always enables Next, overriding the rule above, and logs a different
        // screen name.
        if (arguments.isCancel()) {
            enableNextButton(true);
            NowAnalytics.getInstance().logScreenView("cancel_refund", null, false);
        } else {
            NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_RET_REFUND, null);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("NEFT_ADDED", this);
        APPNucleus.getmDispatcher().removeEventListener("NEFT_DELETED", this);
        APPNucleus.getmDispatcher().removeEventListener("ADAPTER_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener(RefundDetailsView.ADD_NEFT_CLICK, this);
        APPNucleus.getmDispatcher().removeEventListener("RETUNRS_NEXT_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("NEFT_ERROR", this);

    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("NEFT_ADDED", this);
        APPNucleus.getmDispatcher().addEventListener("NEFT_DELETED", this);
        APPNucleus.getmDispatcher().addEventListener("ADAPTER_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener(RefundDetailsView.ADD_NEFT_CLICK, this);
        APPNucleus.getmDispatcher().addEventListener("RETUNRS_NEXT_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("NEFT_ERROR", this);
    }


    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Assumes every event arriving here is a CoreEvent; any other type fails the cast.
        CoreEvent coreEvent = (CoreEvent) event;
        String type = coreEvent.getType();
        switch (type) {
            case "NEFT_ADDED":
                ReturnNeftRequest returnNeftRequest = coreEvent.getmExtra().getParcelable("RESULT");
                // Checked before the add below, so this branch runs only for the first entry: it
                // becomes selected and the neftId, the first add button gives way to the second in
                // both the VO and the view, and Next is enabled.
                if (arguments.getRefundVO().getNeftVOList().isEmpty()) {
                    arguments.setNeftId(returnNeftRequest.getId());
                    returnNeftRequest.setSelected(true);
                    arguments.getRefundVO().addNeft2Visibility = View.VISIBLE;
                    arguments.getRefundVO().addNeft1Visibility = View.GONE;
                    getview().addNeft1.setVisibility(View.GONE);
                    getview().addNeft2.setVisibility(View.VISIBLE);
                    enableNextButton(true);
                }
                arguments.getRefundVO().getNeftVOList().add(returnNeftRequest);
                arguments.getRefundVO().setAddNeft1Visibility(View.GONE);
                arguments.getRefundVO().setAddNeft2Visibility(View.VISIBLE);
                // A size of 1 means the list was empty before, so it is handed to the adapter
                // again; otherwise the adapter is told of one insertion at its current item count.
                if(arguments.getRefundVO().getNeftVOList().size() == 1) {
                    adapter.setDataprovider(arguments.getRefundVO().getNeftVOList());

                }
                else {
                    adapter.notifyItemInserted(adapter.getItemCount());
                }
                break;
            case "NEFT_ERROR":
                alertDialog(coreEvent.getmExtra().getString("RESULT"), getResources().getString(R.string.ok));
                break;
            case "RETUNRS_NEXT_CLICK":
                // Next proceeds only when the event's "ARGUMENTS" flag is true; a missing flag
                // counts as false.
                if (coreEvent.getmExtra().getBoolean("ARGUMENTS", false)) {
                    initiateReturn();
                }
                break;
            case RefundDetailsView.ADD_NEFT_CLICK:
                AddNeftDialog.newInstance(true).show(getFragmentManager(), "AddNeftDialog");
                break;
            case "ADAPTER_EVENT":
                int position = coreEvent.getmExtra().getInt("POSITION");
                // type 11: account selected, type 12: account toggled
                if (coreEvent.getmExtra().getInt("TYPE") == RefundNeftAdapter.ITEM_SELECTION) {
                    arguments.setNeftId(arguments.getRefundVO().getNeftVOList().get(position).getId());
                    setNeftSelected(arguments.getRefundVO().getNeftVOList(), position);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    enableNextButton(true);
                }else if(coreEvent.getmExtra().getInt("TYPE") == RefundNeftAdapter.REMOVE_CLICK){
                    getview().showProgressWithoutMessage();
                    presenter.load(arguments.getRefundVO().getNeftVOList().get(position).getId());
                }
                break;
            case "NEFT_DELETED":
                // List.remove matches by equals against the returned RESULT; if nothing is equal,
                // the list stays as it was.
                arguments.getRefundVO().getNeftVOList().remove(coreEvent.getmExtra().getParcelable("RESULT"));
                adapter.notifyDataSetChanged();
                // An emptied list brings back the first add button, clears neftId and disables
                // Next; if entries remain but none is selected, the first one is selected, so
                // deleting selected A from [A, B] leaves B selected.
                if (arguments.getRefundVO().getNeftVOList().size() == 0) {
                    getview().addNeft1.setVisibility(View.VISIBLE);
                    getview().addNeft2.setVisibility(View.GONE);
                    arguments.getRefundVO().addNeft2Visibility = View.GONE;
                    arguments.getRefundVO().addNeft1Visibility = View.VISIBLE;
                    arguments.setNeftId(null);
                    enableNextButton(false);
                }else if(!isAnyNeftSelected(arguments.getRefundVO().getNeftVOList())){
                    ReturnNeftRequest request = arguments.getRefundVO().getNeftVOList().get(0);
                    request.setSelected(true);
                    arguments.setNeftId(request.getId());
                    adapter.notifyItemChanged(0);
                }
                break;
        }
    }
    /**
     * Leaves exactly one entry selected when currentPosition is in range; selecting 2 in a list of
     * four clears 0, 1 and 3, and an out-of-range index clears all of them.
     */
    private void setNeftSelected(List<ReturnNeftRequest> neftList, int currentPosition) {
        for (int i = 0; i < neftList.size(); i++) {
            neftList.get(i).setSelected(i == currentPosition);
        }
    }
    /**
     * A null or empty list counts as nothing selected.
     */
    private boolean isAnyNeftSelected(List<ReturnNeftRequest> neftList) {
        if (neftList == null)
            return false;
        for (ReturnNeftRequest request : neftList) {
            if (request.isSelected())
                return true;
        }
        return false;
    }

    /**
     * The state is broadcast as ENABLE_NEXT_BUTTON with the flag under "ARGUMENTS" rather than
     * applied to a button here.
     */
    protected void enableNextButton(boolean enable) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARGUMENTS", enable);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ENABLE_NEXT_BUTTON", bundle));
    }

    /**
     * Passes on the same three keys onCreate read, with arguments now carrying the current neftId.
     */
    private void initiateReturn() {
        ReturnInitiateDialog initiateDialog = new ReturnInitiateDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);
        bundle.putParcelable("order_details", returnItem);
        bundle.putString("return_method", returnMethod);
        initiateDialog.setArguments(bundle);
        initiateDialog.show(getFragmentManager(), "ReturnInitate");
    }

    /**
     * A plain message with one button that only closes the dialog.
     */
    private void alertDialog(String alert, String buttonTxt) {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setMessage(alert);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonTxt,
                (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }


}
