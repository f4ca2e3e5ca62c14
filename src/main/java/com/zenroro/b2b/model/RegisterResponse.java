package com.zenroro.b2b.model;

/**
 * Answer of account creation: the new account's session tokens.
 */
public class RegisterResponse extends BaseResponseModel<RegisterResponse.Data> {

    public static class Data {

        private Keycloack.Data tokenDetails;

        public Keycloack.Data getTokenDetails() {
            return tokenDetails;
        }
    }
}
