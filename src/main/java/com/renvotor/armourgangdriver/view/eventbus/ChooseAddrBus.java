/*
 * Carries a chosen AMap PoiItem together with a type string, a city name and an area code. All
 * four are set at once in the constructor, and each can be read or replaced through its own getter
 * and setter pair.
 */
package com.renvotor.armourgangdriver.view.eventbus;

import com.amap.api.services.core.PoiItem;

public class ChooseAddrBus {

    private String type;
    private PoiItem mPoiItem;
    private String cityName;
    private String areCode;

    /**
     * Arguments are stored as given with no checks, so any of them may be null; the meaning of
     * type is left to whoever reads it.
     */
    public ChooseAddrBus(String  type, PoiItem mPoiItem, String cityName, String areCode) {
        this.type = type;
        this.mPoiItem = mPoiItem;
        this.cityName = cityName;
        this.areCode = areCode;
    }

    public String  getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PoiItem getmPoiItem() {
        return mPoiItem;
    }

    public void setmPoiItem(PoiItem mPoiItem) {
        this.mPoiItem = mPoiItem;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreCode() {
        return areCode;
    }

    public void setAreCode(String areCode) {
        this.areCode = areCode;
    }
}
