/*
 * Response model for an order call that can fail for stock reasons. Data carries a status, a
 * numeric statusCode and an error Message, which may list per-field errors.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.BaseResponseModel;

import java.util.ArrayList;

public class OOSResponse extends BaseResponseModel<OOSResponse.Data> {

    public static final class Message {
        /**
         * Filled from either a "message" or an "errorMessage" key, whichever the response uses.
         */
        @SerializedName(value = "message", alternate = "errorMessage")
        private String message;
        private String description;
        private ArrayList<FieldError> fieldErrors;

        public String getMessage() {
            return message;
        }

        public String getDescription() {
            return description;
        }

        public ArrayList<FieldError> getFieldErrors() {
            return fieldErrors;
        }

        /**
         * False for both a null and an empty list, so callers can test this before iterating.
         */
        public boolean hasFieldErrors() {
            return fieldErrors != null && fieldErrors.size() > 0;
        }
    }

    public static final class FieldError {
        private String objectName;

        private String field;

        private String message;

        public String getObjectName() {
            return objectName;
        }

        public String getField() {
            return field;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class Data {
        private Message message;
        private String status;
        private int statusCode;

        public String getStatus() {
            return status;
        }

        public boolean isOutOfStockStatus() {
            // Out-of-stock is inferred only from statusCode 400. A response without statusCode
            // leaves it at 0 and reads as false.
            return statusCode == 400;
        }

        public Message getMessage() {
            return message;
        }
    }
}
