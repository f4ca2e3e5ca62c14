/*
 * Turns an HTTP error response into an InteractionException by parsing its body as an OOSResponse,
 * and can filter the result against a fixed set of supported service error types. The one-argument
 * resolveServerError does the parsing and returns null when nothing matches or anything fails. The
 * two-argument form calls it and, when supportedOnly is set, drops an error whose service type is
 * not in errorCases. Type 9 is the exception and always passes. isSupportedException is the
 * membership test for that filter.
 */
package com.zenroro.b2b.core.interactors;

import com.google.gson.Gson;
import com.zenroro.b2b.checkout.payment.placeorder.business.OOSResponse;
import com.zenroro.b2b.client.AbstractRetrofitClient;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class Utils {
    public static final String IMS_OUT_OF_STOCK = "IMS_OUT_OF_STOCK";
    public static final String PAYTM_USER_NOT_ELIGIBLE = "PAYTM_USER_NOT_ELIGIBLE";
    public static final String PAYTM_TOKEN_EXPIRED = "PAYTM_TOKEN_EXPIRED";
    public static final String LOYALTY_FAILED_TO_REDEEM = "LOYALTY_FAILED_TO_REDEEM";
    public static final String NOT_ABLE_TO_CONNECT_PAYTM = "NOT_ABLE_TO_CONNECT_PAYTM";
    public static final String ACCOUNT_NUMBER_ALREADY_EXISTS = "Account number already exists";
    public static final String INSUFFICIENT_BALANCE_IN_WALLET = "INSUFFICIENT_BALANCE_IN_WALLET";
    /**
     * Filled once by the static block below. Matching is exact and case-sensitive, and a null type
     * never matches because no null is added.
     */
    static List<String> errorCases = new ArrayList<>();
    private static final String FIELD_ERROR_CODE = "4019";

    static {
        errorCases.add(IMS_OUT_OF_STOCK);
        errorCases.add(PAYTM_USER_NOT_ELIGIBLE);
        errorCases.add(PAYTM_TOKEN_EXPIRED);
        errorCases.add(NOT_ABLE_TO_CONNECT_PAYTM);
        errorCases.add(LOYALTY_FAILED_TO_REDEEM);
        errorCases.add(INSUFFICIENT_BALANCE_IN_WALLET);
        errorCases.add(ACCOUNT_NUMBER_ALREADY_EXISTS);
    }

    public static boolean isSupportedException(String errorType) {
        // indexOf compares with equals across the seven entries, so -1 means the type is not
        // supported.
        return errorCases.indexOf(errorType) != -1;
    }

    public static InteractionException resolveServerError(Response response, boolean supportedOnly) {
        InteractionException interactionException = resolveServerError(response);
        if (interactionException != null) {
            // Type 9, the field-error case for FIELD_ERROR_CODE below, is returned even when
            // supportedOnly is set and its type is not listed.
            if (interactionException.getType() == 9) {
                return interactionException;
            }
            // Example: a type 6 whose service type is a field code such as 1234 is not listed and
            // becomes null, while a type 3 whose message text is exactly IMS_OUT_OF_STOCK is kept.
            if (supportedOnly && !isSupportedException(interactionException.getServiceErrorType())) {
                interactionException = null;
            }
        }
        return interactionException;
    }

    public static InteractionException resolveServerError(Response response) {
        try {
            if (response.errorBody() != null) {
                // string() reads and consumes the one-shot error body, so the same response's
                // error body cannot be read again afterwards.
                String responseString = response.errorBody().string();
                // Parses with the Retrofit client's shared Gson, not a default instance.
                Gson gson = AbstractRetrofitClient.getGson();
                OOSResponse errorResponse = gson.fromJson(responseString, OOSResponse.class);
                if (errorResponse != null) {
                    if (errorResponse.getData() != null) {
                        // An exception comes back only when data reports out-of-stock status and
                        // carries a message; every other shape falls through to null.
                        if (errorResponse.getData().isOutOfStockStatus()) {
                            if (errorResponse.getData().getMessage() != null) {
                                OOSResponse.Message message = errorResponse.getData().getMessage();
                                if (!message.hasFieldErrors()) {
                                    // Without field errors, the message text serves as both the
                                    // user message and the service error type, with type 3.
                                    String serviceOutOfStockMessage = message.getMessage();
                                    InteractionException interactionException = new InteractionException(serviceOutOfStockMessage
                                            , 3);
                                    interactionException.setServiceErrorType(serviceOutOfStockMessage);
                                    return interactionException;
                                } else {
                                    // Only the first field error is examined, and its field holds
                                    // an error code.
                                    String errorCode = message.getFieldErrors().get(0).getField();
                                    if (errorCode != null) {
                                        // The constant code yields type 9, with the field error's
                                        // message used as both text and service type.
                                        if (errorCode.equals(FIELD_ERROR_CODE)) {
                                            String errorMessage = message.getFieldErrors().get(0).getMessage();
                                            InteractionException interactionException = new InteractionException(errorMessage
                                                    , 9);
                                            interactionException.setServiceErrorType(errorMessage);
                                            return interactionException;
                                        } else {
                                            // Any other non-null code yields type 6, whose message
                                            // is the field error's object name and whose service
                                            // type is the code itself; a null code falls through
                                            // to null.
                                            String field = message.getFieldErrors().get(0).getObjectName();
                                            InteractionException interactionException = new InteractionException(field
                                                    , 6);
                                            interactionException.setServiceErrorType(errorCode);
                                            return interactionException;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // an unreadable error body is treated as no resolvable error
        }
        // Reached when there is no error body, when any check above fails, or when parsing throws.
        return null;
    }

}
