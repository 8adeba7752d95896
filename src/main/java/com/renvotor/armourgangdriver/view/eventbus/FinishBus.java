/*
 * Event object carrying one final string, set by the constructor and read back with getValue.
 */
package com.renvotor.armourgangdriver.view.eventbus;

/**
 * 通知页面关闭，value 说明原因。
 */
public class FinishBus {
    private final String value;

    public FinishBus(String value, int type) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
