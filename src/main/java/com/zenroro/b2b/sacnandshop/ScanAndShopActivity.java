/*
 * Hosts the scan-and-shop flow. It shows the title from the launching intent's ARGUMENTS and has
 * its helper push the barcode module shortly after a fresh bind. Work then runs through the shared
 * dispatcher: a SPROXIL event shows progress and starts a SproxilPresenter load with the barcode
 * and the account's phone number. A SUCCESS or FAIL event hides progress and shows its MESSAGE in
 * a dialog. These listeners are added in onResume and removed in onPause, so only a resumed
 * activity reacts.
 */
package com.zenroro.b2b.sacnandshop;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.sacnandshop.sproxil.SproxilPresenter;
import com.zenroro.b2b.sacnandshop.sproxil.SproxilRequest;
import com.zenroro.b2b.service.MyAccountManager;

public class ScanAndShopActivity extends MVActivity<ScanAndShopActivityView> {

    private ScanAndShopEventHelper helper = new ScanAndShopEventHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ARGUMENTS extra must be present; without it arguments is null and the next line
        // throws.
        helper.arguments = getIntent().getParcelableExtra("ARGUMENTS");
        getview().toolBarTitle.setText(helper.arguments.getTittle());
    }

    @Override
    protected void onBindView() {
        // Skipped on restore, so the barcode module is pushed only on a fresh start and not again
        // after the activity is recreated.
        if (!isRestored) {
            getview().getView().postDelayed(() -> {
                // The delayed task can run after onDestroy has nulled helper, and this check keeps
                // it from failing then.
                if (helper != null) {
                    helper.pushBarcodeModule();
                }
            }, 300);
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        switch (event.getType()){
            case "SPROXIL":
                getview().progressBar.setVisibility(View.VISIBLE);
                // The event is cast to CoreEvent, so a SPROXIL event must be sent with a Bundle
                // holding BARCODE_NUMBER.
                String barcodeNumber = ((CoreEvent) event).getmExtra().getString("BARCODE_NUMBER");
                new SproxilPresenter().load(new SproxilRequest(barcodeNumber, MyAccountManager.getInstance().getPhoneNumber()));
                break;
            case "SUCCESS":
            // SUCCESS and FAIL are handled alike; both must carry a MESSAGE string in their
            // extras.
            case "FAIL":
                getview().progressBar.setVisibility(View.GONE);
                String msg = ((CoreEvent) event).getmExtra().getString("MESSAGE");
                alertDialog(msg,getResources().getString(R.string.ok));
            default:
        }
    }

    @Override
    public Class<ScanAndShopActivityView> getViewClass() {
        return ScanAndShopActivityView.class;
    }

    @Override
    protected void onPause() {
        super.onPause();
        helper.removeViewEvents();
        APPNucleus.getmDispatcher().removeEventListener("SUCCESS",this);
        APPNucleus.getmDispatcher().removeEventListener("SPROXIL",this);
        APPNucleus.getmDispatcher().removeEventListener("FAIL",this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        helper.addViewEvents();
        APPNucleus.getmDispatcher().addEventListener("SUCCESS",this);
        APPNucleus.getmDispatcher().addEventListener("SPROXIL",this);
        APPNucleus.getmDispatcher().addEventListener("FAIL",this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        helper.removeViewEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        helper.destroy();
        helper = null;
    }

    /**
     * Builds a dialog with one positive button that only dismisses it; nothing else runs when it
     * closes.
     */
    private void alertDialog(String msg,String button_text){
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(msg);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE,button_text,(dialog1, which) -> dialog1.dismiss());
        dialog.show();
    }
}
