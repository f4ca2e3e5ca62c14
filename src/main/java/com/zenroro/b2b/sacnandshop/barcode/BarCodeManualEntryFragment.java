package com.zenroro.b2b.sacnandshop.barcode;

import android.view.View;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVFragment;
import com.zenroro.b2b.sacnandshop.ScanAndShopActivity;
import com.zenroro.b2b.sacnandshop.ScanAndShopArguments;

/**
 * Typing the code in place of scanning it, with its own header in place of the screen's. Done
 * sends the digits as DONE_EVENT (SearchableView); back or the camera option (CLOSE_EVENT) goes
 * back to the scanner.
 */
public class BarCodeManualEntryFragment extends MVFragment<BarcodeManualEntryView> {

    @Override
    public Class<BarcodeManualEntryView> getViewClass() {
        return BarcodeManualEntryView.class;
    }

    @Override
    protected void onBindView() {
        ScanAndShopArguments arguments = getArguments().getParcelable("ARGUMENTS");
        getview().toolBarTitle.setText(arguments.getManualEntryTitle());
        getview().helpIcon.setVisibility(arguments.isHelpIconDisable() ? View.GONE : View.VISIBLE);
        ((ScanAndShopActivity) getActivity()).getview().toggleHeader(false);
    }

    @Override
    protected void onUnbindView() {
        ((ScanAndShopActivity) getActivity()).getview().toggleHeader(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("CLOSE_EVENT")) {
            getAtomicActivity().onBackPressed();
        }
    }
}
