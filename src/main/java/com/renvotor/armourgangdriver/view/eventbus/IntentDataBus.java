/*
 * Event object pairing a city name with an area code; both values are final and fixed at
 * construction.
 */
package com.renvotor.armourgangdriver.view.eventbus;

/**
 * 选择城市后的回传：城市名与区域编码。
 */
public class IntentDataBus {
    private final String cityName;
    private final String areaCode;

    public IntentDataBus(String cityName, String areaCode) {
        this.cityName = cityName;
        this.areaCode = areaCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
