package com.renvotor.armourgangdriver.view.eventbus;

/**
 * 选择城市后的回传：status 为城市名，name 为区域编码。
 */
public class IntentDataBus {
    private final String status;
    private final String name;

    public IntentDataBus(String status, String name) {
        this.status = status;
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
