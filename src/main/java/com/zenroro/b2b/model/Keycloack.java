package com.zenroro.b2b.model;

/**
 * Answer of the token endpoint: the session tokens, or for a social login the fields the account
 * still lacks.
 */
public class Keycloack {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String access_token;
        private String refresh_token;
        private String[] missingFields;
        private String emailId;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String[] getMissingFields() {
            return missingFields;
        }

        public String getEmailId() {
            return emailId;
        }
    }
}
