package com.zenroro.b2b.model.orders.returns;

/**
 * A way to send an item back: its name (REVERSEPICKUP or SELFSHIP) and the texts shown for it.
 */
public class ReturnMode {

    private String name;
    private String displayName;
    private String secondaryName;

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSecondaryName() {
        return secondaryName;
    }
}
