package com.zenroro.b2b.model.notification;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of the push token registration: the device id the server keeps the token under.
 */
public class RegisterUserResponse extends BaseResponseModel<RegisterUserResponse.Data> {

    public static class Data {

        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }
    }
}
