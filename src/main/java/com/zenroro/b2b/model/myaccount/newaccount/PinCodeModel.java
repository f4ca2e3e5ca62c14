/*
 * Pairs a pin code with a last-modified date and orders instances by that date, so lists can be
 * sorted by recency. The string constructor parses the date and falls back to null when parsing
 * fails.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PinCodeModel implements Comparable<PinCodeModel> {

    private String pinCode;
    private Date lastModifiedDate;

    public PinCodeModel(String pinCode, Date lastModifiedDate) {
        this.pinCode = pinCode;
        this.lastModifiedDate = lastModifiedDate;
    }

    public PinCodeModel(String pinCode, String lastModifiedDate) {
        this.pinCode = pinCode;
        Date date = null;
        try {
            // The pattern expects a date, one space, then a 24-hour time. Text that fails to
            // parse, or a null string, prints the stack trace and leaves the date null.
            date = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss").parse(lastModifiedDate);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        this.lastModifiedDate = date;

    }

    public String getPinCode() {
        return pinCode;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    @Override
    public int compareTo(PinCodeModel pinCode) {

        // Null dates sort before any real date and equal each other. For example, comparing a
        // null-dated model with a dated one returns -1.
        if (getLastModifiedDate() == null) {
            return pinCode.getLastModifiedDate() == null ? 0 : -1;
        }

        if (pinCode.getLastModifiedDate() == null) {
            return 1;
        }
        return getLastModifiedDate().compareTo(pinCode.getLastModifiedDate());

    }
}
