/*
 * Holds a status flag and a FilterCategory list exposed only through getters; nothing here assigns
 * either field.
 */
package com.zenroro.b2b.model.listing.styles;

import java.util.List;

public class GlobalSearchFilterResponse {


    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public List<FilterCategory> getData() {
        return data;
    }

    private List<FilterCategory> data;
}
