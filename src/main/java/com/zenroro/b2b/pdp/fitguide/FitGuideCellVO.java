package com.zenroro.b2b.pdp.fitguide;

/**
 * One cell of the size chart: a column's heading or one of its values.
 */
public class FitGuideCellVO {

    private final String value;
    private final boolean header;

    public FitGuideCellVO(String value, boolean header) {
        this.value = value;
        this.header = header;
    }

    public String getValue() {
        return value;
    }

    public boolean isHeader() {
        return header;
    }

    @Override
    public String toString() {
        return value;
    }
}
