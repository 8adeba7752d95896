/*
 * Holds a single address with its coordinates and area codes. It exposes getters only, and nothing
 * in this class writes the fields. Being Serializable lets it be put into an Intent or Bundle
 * extra.
 */
package com.renvotor.armourgangdriver.bean;

import java.io.Serializable;

public class AddrDetailBean implements Serializable {

    private String parkAddress;
    private String addressDetail;
    /**
     * Latitude and longitude are kept as plain doubles with no range check.
     */
    private double addressLat;
    private double addressLon;
    private String areaName;
    private String cityCode;

    public String getParkAddress() {
        return parkAddress;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public double getAddressLat() {
        return addressLat;
    }

    public double getAddressLon() {
        return addressLon;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityCode() {
        return cityCode;
    }
}
