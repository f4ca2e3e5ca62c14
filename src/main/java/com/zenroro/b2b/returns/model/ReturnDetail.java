/*
 * Holds one item's return request: item id, reason id, comment, return mode, fc id, an address map
 * and the neft value, all filled from the constructor.
 */
package com.zenroro.b2b.returns.model;

import java.util.HashMap;

public class ReturnDetail {

    String itemId;
    int reasonId;
    String comment;
    String returnMode;
    String fcId;
    HashMap<String, String> address;
    String neft;

    public ReturnDetail(String skuId, int id, String comment, String returnMode, String fcId, String addressId,
                        String receivedVoucher) {
        this.itemId = skuId;
        this.reasonId = id;
        this.comment = comment;
        this.returnMode = returnMode;
        this.fcId = fcId;
        // The address id goes into a one-entry map under the key "addressId" rather than being
        // stored as a plain string.
        address = new HashMap<>(1);
        this.address.put("addressId", addressId);
        this.neft = receivedVoucher;
    }
}
