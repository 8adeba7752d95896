/*
 * Event holding a string type tag and a generic payload, both final and set only through the
 * constructor.
 */
package com.renvotor.armourgangdriver.view.eventbus;

/**
 * 带类型标记的通用事件。
 */
public class CommonEnity<T> {
    private final String type;
    private final T data;

    public CommonEnity(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
