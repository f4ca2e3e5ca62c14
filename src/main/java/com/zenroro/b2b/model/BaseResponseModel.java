package com.zenroro.b2b.model;

/**
 * Common response envelope: a status flag and the typed data the call returns.
 */
public class BaseResponseModel<T> {

    public boolean status;
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
