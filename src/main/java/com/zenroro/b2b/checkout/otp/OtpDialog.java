/*
 * Bottom-sheet dialog that runs OTP entry for a wallet or loyalty payment. onBindView asks the
 * presenter to send the OTP, and user actions and service replies then arrive as dispatcher events
 * handled in onEvent. A submitted code goes through initiateValidateOtp. Each status reply lands
 * in handleServiceStatusEvent, which stores the latest OtpResult and either shows an error or
 * dispatches a success event and closes. otpResult carries service state between requests and
 * survives recreation, and skip marks closes that must not report DIALOG_CLOSE_WITHOUT_SUCCESS.
 */
package com.zenroro.b2b.checkout.otp;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.otp.business.OtpInteractorParams;
import com.zenroro.b2b.checkout.otp.business.OtpResult;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MVPDialog;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.service.MyAccountManager;

/**
 * Dialog for entering the OTP of a wallet or loyalty payment
 */

public class OtpDialog extends MVPDialog<OtpDialogView, OtpDialogPresenter> implements EventListener {

    public static final String OTP_VALIDATED_EVENT = "OTP_VALIDATED_EVENT";
    /**
     * Latest result taken from a status event. Its state is sent back with a non-loyalty
     * validation, and it is saved in the bundle under RESULT.
     */
    private OtpResult otpResult;
    OtpDialogArguments arguments;
    /**
     * Set before closing on success, or when the loyalty failure alert is confirmed, so that
     * onDismiss does not report a close without success.
     */
    private boolean skip;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A recreated dialog gets back the result of the OTP request already made, including
            // its state.
            otpResult = savedInstanceState.getParcelable("RESULT");
        }
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    @Override
    public Class<OtpDialogPresenter> getPresenterClass() {
        return OtpDialogPresenter.class;
    }

    @Override
    public Class<OtpDialogView> getViewClass() {
        return OtpDialogView.class;
    }


    @Override
    protected void onBindView() {
        arguments = getArguments().getParcelable("ARGUMENTS");
        getview().update(arguments);
        super.onBindView();
        OtpInteractorParams params = new OtpInteractorParams();
        // A request type is set only when there is no saved result carrying state. After
        // recreation with state, the load goes out with only email and phone set here.
        if (otpResult == null || !otpResult.hasState()) {
            if (arguments.getWalletName().equals("LOYALTY"))
                params.setRequestType(3);
            else
                params.setRequestType(1);
        }

        params.setEmail(MyAccountManager.getInstance().getPrimaryEmail());
        params.setPhone(MyAccountManager.getInstance().getPhoneNumber());
        presenter.load(params);
    }


    @Override
    public void onResume() {
        super.onResume();
        // These listeners exist only between onResume and onPause, so the dialog does not handle
        // events sent while it is paused.
        APPNucleus.getmDispatcher().addEventListener("SECONDARY_ACTION_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("SERVICE_ERROR_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_GENERATE_FAIL", this);
        APPNucleus.getmDispatcher().addEventListener("INVALID_LOYALTY_OTP_MSG", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("SECONDARY_ACTION_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("SERVICE_ERROR_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_GENERATE_FAIL", this);
        APPNucleus.getmDispatcher().removeEventListener("INVALID_LOYALTY_OTP_MSG", this);

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null)
            outState.putParcelable("RESULT", otpResult);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()){
            case "SERVICE_ERROR_EVENT":
                handleServiceStatusEvent((OtpStatusEvent)event);
                break;
            case "DONE_EVENT":
                // The entered code arrives in the event extra under DATA.
                String otp = ((CoreEvent)event).getmExtra().getString("DATA");
                initiateValidateOtp(otp);
                break;
            case "SECONDARY_ACTION_EVENT":
                // A retry is ignored while a request is still running. The wallet name is handed
                // to the presenter first so the retry targets the same wallet.
                if (!presenter.isBusy()) {
                    presenter.setWalletName(arguments.getWalletName());
                    presenter.retry();
                }
                break;
            case "LOYALTY_GENERATE_FAIL":
                // The OTP dialog closes first, then an alert shows the failure message from the
                // LOYALTY extra. Pressing Ok sets skip and dismisses with state loss allowed.
                dismiss();
                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.oooops))
                        .setMessage(((CoreEvent)event).getmExtra().getString("LOYALTY"))
                        .setPositiveButton("Ok", (dialog, which) -> {
                            skip = true;
                            dismissAllowingStateLoss();
                        })
                        .show();
                break;

            case "INVALID_LOYALTY_OTP_MSG":
                // The invalid-code message appears on the input field and the dialog stays open
                // for another try.
                getview().getSearchView().showError(((CoreEvent)event).getmExtra().getString("LOYALTY"));
                break;
        }
    }

    private void initiateValidateOtp(String otp) {
        // Submissions while the presenter is busy are dropped, so a second Done cannot start a
        // parallel validation.
        if (!presenter.isBusy()) {
            OtpInteractorParams params = new OtpInteractorParams();
            params.setPhone(MyAccountManager.getInstance().getPhoneNumber());
            // Loyalty validation sends the code as pass phrase, with the session id from the
            // presenter's last result. Other wallets send email, amount, wallet name, the code and
            // the state held in otpResult.
            if (arguments.getWalletName().equals("LOYALTY")) {
                params.setRequestType(4);
                params.setWalletName("LOYALTY");
                params.setPassPhrase(otp);
                params.setLoyaltySessionID(presenter.getResult().getLoyaltySessionID());
            } else {
                params.setRequestType(2);
                params.setEmail(MyAccountManager.getInstance().getPrimaryEmail());
                params.setAmount(arguments.getAmount());
                params.setWalletName(arguments.getWalletName());
                params.setOtp(otp);
                params.setState(otpResult.getState());
            }
            presenter.load(params);
        }
    }

    private void handleServiceStatusEvent(OtpStatusEvent event) {
        // Stored before any branch, so even a failed reply replaces the state used by the next
        // validation.
        otpResult = event.getOtpResult();
        if (!event.isStatus()) {
            // On failure, a rejected code shows Invalid OTP inline. A failure on the presenter's
            // first request shows a toast and closes the dialog. Any later failure shows an alert
            // and leaves the dialog open.
            if ("FAILED_TO_VALIDATE_PAYTM_OTP".equals(event.getErrorType()))
                getview().getSearchView().showError("Invalid OTP");
            else if (presenter.isFirstRequest()){
                APPNucleus.showToast(event.getMessage());
                dismissAllowingStateLoss();
            }else {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Ooops !!")
                        .setMessage(event.getMessage())
                        .setPositiveButton("Ok", null)
                        .show();
            }
        } else {
            // isVerified is checked before isLoyaltyVerified, and each one sets skip, dispatches
            // its own event and closes. If neither holds and the result type is 5, a toast is
            // shown; otherwise nothing happens.
            if (otpResult.isVerified()) {
                skip = true;
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(OTP_VALIDATED_EVENT, null));
                dismissAllowingStateLoss();
            } else if (otpResult.isLoyaltyVerified()) {
                skip = true;
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOYALTY_OTP_VERIFIED", null));
                dismissAllowingStateLoss();
            } else if (event.isStatus() && otpResult.getType() == 5) {
                APPNucleus.showToast("OTP Sent! ");
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only a loyalty OTP dialog closed without skip dispatches DIALOG_CLOSE_WITHOUT_SUCCESS,
        // telling listeners the dialog closed without a verified OTP.
        if(arguments.getRequestType() == OtpDialogArguments.ENTER_OTP_LOYALTY && !skip)
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DIALOG_CLOSE_WITHOUT_SUCCESS", null));
        super.onDismiss(dialog);
    }

}
