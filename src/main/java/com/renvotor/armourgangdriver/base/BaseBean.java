/*
 * Wraps a server reply as an error code, a message and a typed payload; only a code of 0 counts as
 * success.
 */
package com.renvotor.armourgangdriver.base;

public class BaseBean<T> {

    private int error;
    private String message;
    private T data;

    public boolean isSuccess() {
        return error == 0;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
