/*
 * Mutable holder for a default and a maximum quantity, both nullable Integers, so an absent value
 * reads as null rather than zero.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

public class Quantity {
    private Integer _default;

    public Integer getDefault() {
        return _default;
    }

    public void setDefault(Integer defaultValue) {
        this._default = defaultValue;
    }

    private Integer maximum;

    public Integer getMaximum() {
        return maximum;
    }

    public void setMaximum(Integer maximum) {
        this.maximum = maximum;
    }

}
