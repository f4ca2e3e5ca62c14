/*
 * Exposes a verification reply's status, message and PIN message; no code in this class assigns
 * them.
 */
package com.zenroro.b2b.sacnandshop.sproxil;

public class SproxilResponse {

    private String status;
    private String message;
    private String pin_message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPinMessage() {
        return pin_message;
    }
}
