/*
 * Pairs a public boolean status flag with an untyped data payload.
 */
package com.zenroro.b2b.model;

public class CommonResponse {

    public boolean status;
    public Object data;

}
