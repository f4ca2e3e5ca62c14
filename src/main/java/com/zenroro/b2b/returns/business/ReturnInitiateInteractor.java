/*
 * Places a cancel or a return for one item from a Bundle. The bundle holds the ReturnsVO under
 * ARGUMENTS, the item under order_details and, for a return, the chosen method type under
 * return_method. A cancel sends one cancellation request and yields null. A return finds the
 * selected method in the VO and sends one ReturnDetail built from the item, reason, comments,
 * method type, that method's fc and address ids and the NEFT id. It then yields the return id from
 * the first entry of the response.
 */
package com.zenroro.b2b.returns.business;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.returns.CancelInitiateRequest;
import com.zenroro.b2b.model.orders.returns.ReturnResponse;
import com.zenroro.b2b.myorder.orderdetails.OrderDetailsListProductItem;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.returns.method.ReturnMethodVO;
import com.zenroro.b2b.returns.model.ReturnDetail;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Cancels or returns the item, from the steps' arguments: ARGUMENTS (the ReturnsVO), order_details
 * (the item) and, for a return, return_method. The result is the return id, null for a cancel.
 */
public class ReturnInitiateInteractor extends AbstractProcessor<String, Bundle> {

    public ReturnInitiateInteractor(Bundle arguments, Scheduler scheduler, Subscriber<String> subscriber) {
        super(arguments, scheduler, subscriber);
    }

    @Override
    protected String process(Bundle arguments) throws InteractionException {
        ReturnsVO vo = arguments.getParcelable("ARGUMENTS");
        OrderDetailsListProductItem item = arguments.getParcelable("order_details");
        String token = AuthenticationManager.getInstance().getAccessToken();
        // For a cancel, only whether execute succeeds matters; the response body is never read.
        if (vo.isCancel()) {
            execute(APPNucleus.getUiAPIClient().initiateCancellation(new CancelInitiateRequest(
                    Collections.singletonList(item.getItemId()), vo.getReasonId(), vo.getComments(), vo.getNeftId()), token));
            // Null is the success value for a cancel; the presenter reads isCancel again to pick
            // its message instead of using this result.
            return null;
        }
        ReturnMethodVO method = null;
        // If several methods were marked selected, the last one wins; the method step's click
        // handler leaves exactly one selected.
        for (ReturnMethodVO methodVO : vo.getMethodVOS()) {
            if (methodVO.isSelected()) {
                method = methodVO;
            }
        }
        Response<List<ReturnResponse>> response = execute(APPNucleus.getUiAPIClient().returnProduct(token,
                Collections.singletonList(new ReturnDetail(item.getItemId(), vo.getReasonId(), vo.getComments(),
                        arguments.getString("return_method"), method.getFcId(), method.getAddressId(), vo.getNeftId()))));
        // Only one item is sent, so the first entry of the response list is taken as its return
        // id.
        return response.body().get(0).returnId;
    }
}
