package com.zenroro.b2b.localsearch;

/**
 * An item LocalSearch can match: it offers the text a query is matched against.
 */
public interface ISearchBase extends Comparable<ISearchBase> {

    String getSearchableValue();
}
