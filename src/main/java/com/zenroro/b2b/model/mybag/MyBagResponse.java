package com.zenroro.b2b.model.mybag;

/**
 * Answer of the guest bag merge: the user's bag after the merge.
 */
public class MyBagResponse {

    public MyBag data;
}
