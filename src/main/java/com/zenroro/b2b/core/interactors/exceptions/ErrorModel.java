package com.zenroro.b2b.core.interactors.exceptions;

import java.util.List;

/**
 * Error body whose errors sit under data.message.errors, each with a detail fit to show.
 */
public class ErrorModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Message message;

        public Message getMessage() {
            return message;
        }
    }

    public static class Message {
        private List<Error> errors;

        public List<Error> getErrors() {
            return errors;
        }
    }

    public static class Error {
        private String detail;

        public String getDetail() {
            return detail;
        }
    }
}
