package com.zenroro.b2b.model;

/**
 * Common response envelope: the typed data the call returns.
 */
public class BaseResponseModel<T> {

    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
