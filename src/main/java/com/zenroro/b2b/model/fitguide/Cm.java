package com.zenroro.b2b.model.fitguide;

/**
 * One cell of a size chart row: the measurement's name and its value, e.g. "Chest" and "38".
 */
public class Cm {

    private String attribute;
    private String value;

    public String getAttribute() {
        return attribute;
    }

    public String getValue() {
        return value;
    }
}
