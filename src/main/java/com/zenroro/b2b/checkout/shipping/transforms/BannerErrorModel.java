/*
 * Read-only banner header, body text and enabled flag; nothing here assigns them, so they stay
 * null or false unless set by reflection.
 */
package com.zenroro.b2b.checkout.shipping.transforms;

public class BannerErrorModel {

    private String header;
    private String body;
    private boolean isEnabled;

    public String getBody() {
        return body;
    }

    public String getHeader() {
        return header;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
