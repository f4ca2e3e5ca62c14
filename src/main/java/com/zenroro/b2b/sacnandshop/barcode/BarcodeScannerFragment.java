package com.zenroro.b2b.sacnandshop.barcode;

import android.os.Bundle;

import com.google.zxing.Result;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.fragment.MVFragment;
import com.zenroro.b2b.sacnandshop.ScanAndShopArguments;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The camera scanner, with the scan title of the ScanAndShopArguments given as "ARGUMENTS". The
 * camera runs while the fragment is resumed; a code it reads goes out as DONE_EVENT with the code
 * under DATA, as a typed one does.
 */
public class BarcodeScannerFragment extends MVFragment<BarcodeScannerFragmentView> implements ZXingScannerView.ResultHandler {

    @Override
    public Class<BarcodeScannerFragmentView> getViewClass() {
        return BarcodeScannerFragmentView.class;
    }

    @Override
    protected void onBindView() {
        ScanAndShopArguments arguments = getArguments().getParcelable("ARGUMENTS");
        getview().scanText.setText(arguments.getScanTitle());
        getview().scannerView.setResultHandler(this);
    }

    @Override
    protected void onUnbindView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getview().resumeScanning();
    }

    @Override
    public void onPause() {
        super.onPause();
        getview().pauseScanning();
    }

    @Override
    public void handleResult(Result rawResult) {
        Bundle bundle = new Bundle();
        bundle.putString("DATA", rawResult.getText());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", bundle));
    }
}
