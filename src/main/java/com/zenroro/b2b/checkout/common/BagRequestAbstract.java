package com.zenroro.b2b.checkout.common;

/**
 * Parameters of one bag request: its request body, whether the applicable promotions are asked
 * for, and the request type (1 update, 2 fetch, 3 remove).
 */
public class BagRequestAbstract<B extends BagRequestBodyAbstract> {

    public static final int UPDATE = 1;
    public static final int FETCH = 2;
    public static final int REMOVE = 3;

    private B requestBody;
    private boolean applicablePromotions;
    private int type = FETCH;

    public B getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(B requestBody) {
        this.requestBody = requestBody;
    }

    public boolean isApplicablePromotions() {
        return applicablePromotions;
    }

    public void setApplicablePromotions(boolean applicablePromotions) {
        this.applicablePromotions = applicablePromotions;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
