/*
 * Runs the size-selection step of an exchange. It turns the SKU list from its arguments into a
 * grid of selectable sizes, receives taps as dispatcher events and, on submit, has the presenter
 * send an exchange-request mail. Listeners for six event types are added in onResume and removed
 * in onPause, so events are handled only while the fragment is resumed. When size mapping is on,
 * onBindView starts a fit guide load, and the COMPLETE case stores the measurement table that
 * setSizeMapData reads to toast the chosen size's measurements. The submit step depends on
 * previouslySelected, the shared selection index.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVPFragment;
import com.zenroro.b2b.exchange_order.ExchangeActivity;
import com.zenroro.b2b.exchange_order.exchangewithsizes.exchangeconfirmation.ExchangeConfirmationDialog;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.ExchangeInitiateData;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.MailTriggerExchangeRequest;
import com.zenroro.b2b.model.fitguide.Cm;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.fitguide.FitGuideCallPressenter;
import com.zenroro.b2b.pdp.fitguide.FitGuideParams;
import com.zenroro.b2b.pdp.productdetails.SizeQuantityShippingPresenter;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeAdapter;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeFragment extends MVPFragment<ExchangeFragmentView, ExchangeSizesPresenter> {

    private ArrayList<SizeVOTransform> sizeVOTransforms;
    /**
     * Index of the selected tile in sizeVOTransforms, or -1 before the first tap.
     */
    private int previouslySelected = -1;
    private FitGuideCallPressenter fitGuideCallPressenter = new FitGuideCallPressenter();
    private String brandName, productName, tanantSizeLabel,sizeChardId;
    private boolean isSizeMapping;
    /**
     * Stays null until the COMPLETE event arrives with a result; setSizeMapData does nothing while
     * it is null.
     */
    private List<List<Cm>> measurementList;

    public List<List<Cm>> getMeasurementList() {
        return measurementList;
    }

    private SizeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brandName = getArguments().getString("Brand");
        productName = getArguments().getString("Product_Name");
        isSizeMapping = getArguments().getBoolean("SIZE_MAPPING");
        sizeChardId = getArguments().getString("SIZE CHART ID");
        tanantSizeLabel = getArguments().getString("SIZE MAPPING LABEL");
        ArrayList<Sku> skuArrayList = getArguments().getParcelableArrayList("EXCHANGE_ITEM");
        formSizeTransformAdapter(skuArrayList);
    }

    /**
     * Wraps each SKU in the same order, so an adapter position equals the index in
     * sizeVOTransforms and in the SKU list. An empty list gives an empty grid.
     */
    private void formSizeTransformAdapter(ArrayList<Sku> skuArrayList) {
        adapter = new SizeAdapter(getActivity(), "SIZE", 5);
        sizeVOTransforms = new ArrayList<>();
        for (int i = 0; i < skuArrayList.size(); i++) {
            SizeVOTransform sizeVOTransform = new SizeVOTransform(skuArrayList.get(i));
            sizeVOTransforms.add(sizeVOTransform);
        }
        adapter.setDataprovider(sizeVOTransforms);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().getSizeList().setAdapter(adapter);
        // Starts in the unselected state, so a tap on submit before choosing a size shows the hint
        // instead of sending.
        getview().isSizeSelected(false);
        // The prompt bolds either the tenant's size label, when mapping is on, or the generic size
        // string.
        getview().sizeMessage.setText(getSizeMessage(isSizeMapping ? tanantSizeLabel :getString(R.string.size)));
        if (isSizeMapping) {
            getview().showProgress();
            // The progress shown above is hidden again by the COMPLETE or FAIL case in onEvent.
            fitGuideCallPressenter.load(new FitGuideParams(productName, brandName, sizeChardId));
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // A null type becomes the empty string, which matches no case, so such events are ignored.
        String type = event.getType()!= null?event.getType():"";
        switch (type) {
            case "SIZE_CLICKED_EVENT":
                updatePosition(((CoreEvent) event).getmExtra());
                break;
            case "CLOSE_EVENT":
                closeEvent();
                break;
            case "EXCHANGE_SUBMIT_EVENT":
                // Relies on an earlier SIZE_CLICKED_EVENT. The view dispatches submit only after
                // isSizeSelected(true), and only updatePosition makes that call.
                SizeVOTransform sizeVOTransform = sizeVOTransforms.get(previouslySelected);
                String styleId = getArguments().getString("Style_Id");
                String orderID = getArguments().getString("Order_Id");
                String consignmentId = getArguments().getString("CONSIGNMENT_ID");
                initiateExchangeCall(new ExchangeInitiateData(consignmentId, orderID, styleId, sizeVOTransform.getSku().skuId, sizeVOTransform.getSize()));
                break;
            case "EXCHANGE_SUCCESS":
                ExchangeConfirmationDialog exchangeConfirmationDialog = new ExchangeConfirmationDialog();
                exchangeConfirmationDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
                exchangeConfirmationDialog.show(getFragmentManager(),"ExchangeConfirmationDialog");
                break;
            case "COMPLETE":
               // Touches the view only while the presenter still reports it as attached. A null
               // fit guide result leaves measurementList null.
               if (presenter.didViewAttached()) {
                  view.hideProgress();
                  measurementList = (fitGuideCallPressenter.getResult() != null)? fitGuideCallPressenter.getResult().originalInchList:null;
               }
                break;
            case "FAIL":
                view.hideProgress();
                AppUtils.showToast("Sorry! something went wrong. Please try again.");
                break;
        }
    }

    /**
     * Clears this activity's fragment stack and then finishes. If the host is not an
     * ExchangeActivity or a lookup yields null, it still finishes.
     */
    private void closeEvent() {
        try {
            ((ExchangeActivity)getActivity()).getmFragmentManager().clearFragmentStack();
            getActivity().finish();
        } catch (ClassCastException|NullPointerException e) {
            getActivity().finish();
        }

    }

    /**
     * Example: with order 42 and consignment 7, the subject is the app name followed by " -
     * Exchange Request - 42 - 7". The CRM address is the only recipient, the cc list is empty, and
     * the user's primary email is passed along.
     */
    private void initiateExchangeCall(ExchangeInitiateData initiateData) {
        ArrayList<String> toEmailIds = new ArrayList<>();
        ArrayList<String> ccEmailIds = new ArrayList<>();
        String subject = getString(R.string.app_name)+" - Exchange Request - "+initiateData.getOrderID()+" - "+initiateData.getConsignmentID();
        toEmailIds.add(AppFirebaseManager.getInstance().getCRMEmail());
        presenter.load(new MailTriggerExchangeRequest("emailExchangeRequest",MyAccountManager.getInstance().getPrimaryEmail(), toEmailIds, ccEmailIds, subject, initiateData,"Initiate Exchange", "email"));
    }

    /**
     * Example: tapping position 2 after position 0 deselects 0, selects 2, stores 2, redraws the
     * grid and then looks up that SKU's size name for the measurement toast.
     */
    private void updatePosition(Bundle mExtra) {
        // DATA carries the adapter position of the tapped tile.
        int pos = mExtra.getInt("DATA");
        if (previouslySelected != -1) {
            sizeVOTransforms.get(previouslySelected).setSelected(false);
        }
        view.isSizeSelected(true);
        sizeVOTransforms.get(pos).setSelected(true);
        previouslySelected = pos;
        adapter.notifyDataSetChanged();
        String sizeName = adapter.getDataprovider().get(pos).getSku().getSize();
        setSizeMapData(sizeName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // These registrations are paired one-to-one with the removals in onPause, so a paused
        // fragment stops receiving these events.
        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("EXCHANGE_SUBMIT_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("EXCHANGE_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("COMPLETE", this);
        APPNucleus.getmDispatcher().addEventListener("FAIL", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("EXCHANGE_SUBMIT_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("EXCHANGE_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("COMPLETE", this);
        APPNucleus.getmDispatcher().removeEventListener("FAIL", this);
    }

    @Override
    public Class<ExchangeSizesPresenter> getPresenterClass() {
        return ExchangeSizesPresenter.class;
    }

    @Override
    public Class<ExchangeFragmentView> getViewClass() {
        return ExchangeFragmentView.class;
    }


    /**
     * Example: for size M with chest and waist rows, each Cm becomes text such as "Chest: 40". The
     * parts are joined with " | " and shown as a toast, followed by the localized measurement
     * label in parentheses.
     */
    public void setSizeMapData(String sizeName) {
        List<Cm> measurements;
        if (getMeasurementList() != null && sizeName != null) {
            measurements = SizeQuantityShippingPresenter.setMeasurementData(getMeasurementList(), sizeName);
            ArrayList<String> textSizeList = new ArrayList<>();
            if (measurements != null) {
                for (Cm cm : measurements) {
                    String text = String.format("%s%s %s", cm.getAttribute(), ":", cm.getValue());
                    textSizeList.add(text);
                }
            }
            String sMeasurements = SizeQuantityShippingPresenter.getListAsString(textSizeList, " | ");
            if (sMeasurements != null) {
                AppUtils.showToast(String.format("%s %s", sMeasurements, "(" + getResources().getString(R.string.measurement) + ")"));
            }
        }
    }

    /**
     * Builds "Please tell us the <label> you would like to  order for this product:" with only the
     * label in bold. The label must be non-null, because its length sets the end of the bold span.
     */
    private CharSequence getSizeMessage(String tanantSizeLabel) {
        SpannableStringBuilder sizeMessage = SpannableStringBuilder.valueOf("Please tell us the ");
        SpannableStringBuilder tail = SpannableStringBuilder.valueOf(" you would like to  order for this product:");
        SpannableStringBuilder boldStr = new SpannableStringBuilder(tanantSizeLabel);
        boldStr.setSpan(new StyleSpan(Typeface.BOLD), 0, tanantSizeLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return TextUtils.concat(sizeMessage, boldStr, tail);
    }
}
