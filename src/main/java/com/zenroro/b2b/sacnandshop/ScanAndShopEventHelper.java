/*
 * Routes scan-and-shop UI events to screens and dialogs. addViewEvents registers this helper on
 * the shared dispatcher for five event types, and removeViewEvents unregisters the same five, so
 * the two lists must stay paired. onEvent maps each event to one action: going back, pushing the
 * scanner as root, pushing manual entry, showing help, or handling a finished barcode. The stored
 * arguments are handed to the scanner and manual entry screens, and they decide where a barcode
 * goes.
 */
package com.zenroro.b2b.sacnandshop;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.offers.OffersEventHelper;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.sacnandshop.barcode.BarCodeManualEntryFragment;
import com.zenroro.b2b.sacnandshop.barcode.BarcodeScannerFragment;
import com.zenroro.b2b.sacnandshop.productloader.ProductLoaderFragment;

public class ScanAndShopEventHelper extends OffersEventHelper {
    /**
     * Public so views can dispatch it; BarcodeScannerFragmentView dispatches the same literal
     * string.
     */
    public static final String LAUNCH_SCAN_MANUAL = "LAUNCH_SCAN_MANUAL";
    /**
     * Bundle key under which the barcode travels inside a SPROXIL event.
     */
    public static final String BARCODE_NUMBER = "BARCODE_NUMBER";
    public static final String SPROXIL = "SPROXIL";
    /**
     * Screen settings passed to the scanner and manual entry screens; onEvent reads the sproxil
     * flag for DONE_EVENT, so this must be assigned before that event arrives.
     */
    ScanAndShopArguments arguments;

    @Override
    public void addViewEvents() {
        super.addViewEvents();
        APPNucleus.getmDispatcher().addEventListener("CLOSE_SCAN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("HELP_CTA_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener(LAUNCH_SCAN_MANUAL, this);
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("RELAUNCH_SCAN_EVENT", this);
    }

    @Override
    public void removeViewEvents() {
        super.removeViewEvents();
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_SCAN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("HELP_CTA_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener(LAUNCH_SCAN_MANUAL, this);
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("RELAUNCH_SCAN_EVENT", this);
    }

    public ScanAndShopEventHelper(AtomicActivity context) {
        super(context);
    }

    @Override
    public void onEvent(Event event) {
        // The parent handles every event first, including types the switch below does not match.
        super.onEvent(event);
        String eventType = event.getType();
        switch (eventType) {
            case "CLOSE_SCAN_EVENT": {
                context.onBackPressed();
                break;
            }
            case "RELAUNCH_SCAN_EVENT": {
                pushBarcodeModule();
                break;
            }
            case LAUNCH_SCAN_MANUAL: {
                showManualEntryDialog();
                break;
            }
            case "DONE_EVENT": {
                // The cast assumes DONE_EVENT always arrives as a CoreEvent whose extra bundle
                // holds the barcode under "DATA".
                CoreEvent indoor = (CoreEvent) event;
                String barcodeNumber = indoor.getmExtra().getString("DATA");
                // When the flag is set, the barcode is re-dispatched and the break skips the
                // product loader. Example: flag true and barcode "123" gives a SPROXIL event with
                // BARCODE_NUMBER set to "123".
                if (arguments.isSproxilEnable()) {
                    CoreEvent coreEvent = new CoreEvent(SPROXIL, new Bundle());
                    coreEvent.getmExtra().putString(BARCODE_NUMBER, barcodeNumber);
                    APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
                    break;
                }
                loadProductLoaderDialog(barcodeNumber);
                break;
            }
            case "HELP_CTA_EVENT": {
                showHelperDialog();
                break;
            }
        }
    }

    public void showHelperDialog() {
        HelperFragment helperFragment = new HelperFragment();
        // Shown as a dialog fragment tagged with its class name.
        helperFragment.show(context.getSupportFragmentManager(), HelperFragment.class.getName());
    }


    public void showManualEntryDialog() {
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFragmentClass = BarCodeManualEntryFragment.class;
        fragmentTransaction.mFrameId = R.id.content_frame;
        Bundle bundle = new Bundle();
        // The manual entry screen receives the same arguments object as the scanner.
        bundle.putParcelable("ARGUMENTS", arguments);
        fragmentTransaction.mParameters = bundle;
        context.getmFragmentManager().push(fragmentTransaction);

    }

    private void loadProductLoaderDialog(String barcodeText) {
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFragmentClass = ProductLoaderFragment.class;
        // Builds the product request from the barcode alone, with a null first value.
        ProductArguments productArguments = new ProductArguments(null, barcodeText, true);
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", productArguments);
        fragmentTransaction.mParameters = bundle;
        fragmentTransaction.mFrameId = R.id.content_frame;
        context.getmFragmentManager().push(fragmentTransaction);
    }

    public void pushBarcodeModule() {
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        // Unlike the other two pushes, the scanner is pushed with isRoot set.
        fragmentTransaction.isRoot = true;
        Bundle pushBundle = new Bundle();
        pushBundle.putParcelable("ARGUMENTS", arguments);
        fragmentTransaction.mParameters = pushBundle;
        fragmentTransaction.mFragmentClass = BarcodeScannerFragment.class;
        fragmentTransaction.mFrameId = R.id.content_frame;
        context.getmFragmentManager().push(fragmentTransaction);
    }
}
