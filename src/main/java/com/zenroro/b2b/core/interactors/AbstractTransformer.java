package com.zenroro.b2b.core.interactors;

/**
 * Turns a server answer into the screen's objects: transform fills out from in, using the request
 * where it matters.
 */
public abstract class AbstractTransformer<O, I, Q> {

    public abstract void transform(O out, I in, Q request);
}
