/*
 * Generic base for converting items one way and back. Its list form maps each item, drops null
 * results and counts the kept ones in index.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import java.util.ArrayList;
import java.util.List;

public abstract class Mapper<T1, T2> {

    /**
     * Number of items kept by the current map(List) call; it is reset to zero at the start of each
     * call.
     */
    protected int index = 0;

    public abstract T2 map(T1 item);

    public abstract T1 reverseMap(T2 item);

    protected boolean add(List<T2> items, T2 element) {
        if (element != null) {
            items.add(element);
            return true;
        }
        return false;
    }

    /**
     * Hook called after each kept item; it does nothing here, so subclasses may override it.
     */
    protected void notifyAdd(T1 input, T2 output, List<T2> outputs) {
    }

    //mapItems to a list of mappedItems
    public List<T2> map(List<T1> items) {
        index = 0;
        List<T2> mappedItems = new ArrayList<>();
        for (T1 item : items) {
            if (items != null) {
                T2 mappedItem = map(item);
                if (mappedItem != null) {
                    if (add(mappedItems, mappedItem)) {
                        index++;
                        notifyAdd(item, mappedItem, mappedItems);
                    }
                }
            }
        }
        return mappedItems;
    }
}
