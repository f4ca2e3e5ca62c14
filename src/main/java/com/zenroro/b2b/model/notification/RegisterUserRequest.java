package com.zenroro.b2b.model.notification;

/**
 * Registers the device's push token; deviceId is null until the server has assigned one.
 */
public class RegisterUserRequest {

    private String deviceId;
    private String token;

    public RegisterUserRequest(String deviceId, String token) {
        this.deviceId = deviceId;
        this.token = token;
    }
}
