package com.zenroro.b2b.model.request;

/**
 * Asks for the details of a style.
 */
public class StyleDetailsRequest {

    private String styleId;

    public StyleDetailsRequest(String styleId) {
        this.styleId = styleId;
    }
}
