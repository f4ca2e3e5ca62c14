package com.zenroro.b2b.core.interactors.exceptions;

import java.util.List;

/**
 * Error body of the account and login calls: a list of errors, each with a numeric code, a
 * detail fit to show and, for some codes, metadata.
 */
public class CommonErrorModel {

    private List<Error> data;

    public List<Error> getData() {
        return data;
    }

    public static class Error {
        private int code;
        private String detail;
        private MetaData metaData;

        public int getCode() {
            return code;
        }

        public String getDetail() {
            return detail;
        }

        public MetaData getMetaData() {
            return metaData;
        }
    }

    public static class MetaData {
        private String mobileNumber;

        public String getMobileNumber() {
            return mobileNumber;
        }
    }
}
