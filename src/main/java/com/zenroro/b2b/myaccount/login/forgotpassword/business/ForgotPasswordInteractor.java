/*
 * Sends the forgot-password request on the scheduler the caller gives and reports to the given
 * subscriber whether the response was successful. It logs an attempt event and classifies the
 * input as EMAIL or SMS for the request. A 400 response is let through as an ordinary false result
 * instead of going to the base success check.
 */
package com.zenroro.b2b.myaccount.login.forgotpassword.business;

import android.util.Patterns;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.regex.Pattern;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ForgotPasswordInteractor extends AbstractProcessor<Boolean, ForgotPasswordParams> {

    public ForgotPasswordInteractor(ForgotPasswordParams forgotPasswordParams, Scheduler scheduler, Subscriber<Boolean> subscriber) {
        super(forgotPasswordParams, scheduler, subscriber);
    }

    @Override
    protected Boolean process(ForgotPasswordParams params) throws InteractionException {
        AnalyticsUtils.logGAEvent("frgt_pswrd", "attempt", getLoginMethod(params.getInput()), null);
        // The login method is computed twice from the same input, once for the analytics event and
        // once as the request argument.
        return execute(APPNucleus.getKeycloackAPIClient().forgotPassword("https://shop.example", params.getInput(), getLoginMethod(params.getInput()))).isSuccessful();
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        // A 400 response is passed through so the result reports an unregistered user
        if (!response.isSuccessful()) {
            if (response.code() == 400) {
                return response;
            }
        }
        return super.checkSuccess(response);
    }

    private String getLoginMethod(String input) {
        // Email is tested first. Other input must be exactly ten digits starting with 6, 7, 8 or 9
        // to count as SMS, so "9876543210" gives SMS and "12345" gives null.
        if (Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
            return "EMAIL";
        } else if (Pattern.compile("^[6789]\\d{9}$").matcher(input).matches()) {
            return "SMS";
        } else
            return null;
    }


}
