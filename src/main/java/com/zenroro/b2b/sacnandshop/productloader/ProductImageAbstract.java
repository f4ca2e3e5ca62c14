package com.zenroro.b2b.sacnandshop.productloader;

/**
 * A product whose images come in a form of its own choosing, T.
 */
public interface ProductImageAbstract<T> {

    T getImages();
}
