/*
 * Carries a size value, set by the constructor or setSize.
 */
package com.zenroro.b2b.plp.newarrival.business;

public class NewArrivalRequest {
    private int size;

    public void setSize(int size) {
        this.size = size;
    }


    public NewArrivalRequest(int size) {
        this.size = size;
    }
}
