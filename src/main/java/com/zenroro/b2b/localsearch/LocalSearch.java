package com.zenroro.b2b.localsearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters a list in memory: the items whose searchable text contains the query, ignoring case
 * and the query's outer spaces, in their original order.
 */
public class LocalSearch<T extends ISearchBase> {

    public List<T> performFilter(String query, List<? extends T> list) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<T> results = new ArrayList<>();
        for (T item : list) {
            String value = item.getSearchableValue();
            if (value != null && value.toLowerCase(Locale.ROOT).contains(needle)) {
                results.add(item);
            }
        }
        return results;
    }
}
