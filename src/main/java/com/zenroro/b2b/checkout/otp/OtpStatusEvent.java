package com.zenroro.b2b.checkout.otp;

import com.zenroro.b2b.checkout.otp.business.OtpResult;
import com.zenroro.b2b.core.interactors.ServiceStatusEvent;

/**
 * SERVICE_ERROR_EVENT of the OTP dialog: whether its last request succeeded, with the result so
 * far, or the failure's message and type. It is a sub-module event, so the payment screen behind
 * the dialog leaves it to the dialog.
 */
public class OtpStatusEvent extends ServiceStatusEvent {

    private final boolean status;
    private final OtpResult otpResult;

    public OtpStatusEvent(boolean status, OtpResult otpResult) {
        this.status = status;
        this.otpResult = otpResult;
        subModule = true;
    }

    public boolean isStatus() {
        return status;
    }

    public OtpResult getOtpResult() {
        return otpResult;
    }
}
