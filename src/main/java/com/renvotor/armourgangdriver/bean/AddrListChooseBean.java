/*
 * Holds an editable address with an id, coordinates and a contact name and phone. Every field has
 * a getter and a setter, so screens can fill or change it before sending it on. It is Serializable
 * so it can be passed as an Intent or Bundle extra.
 */
package com.renvotor.armourgangdriver.bean;

import java.io.Serializable;

public class AddrListChooseBean implements Serializable {

    /**
     * A primitive int, so an address that was never given an id reads as 0, not null.
     */
    private int id;
    private String parkAddress;
    private String addressDetail;
    /**
     * Plain doubles, so unset coordinates read as 0.0 and cannot be told apart from a real 0
     * value.
     */
    private double addressLat;
    private double addressLon;
    private String connectName;
    private String connectPhone;
    private String areaName;
    private String cityCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParkAddress() {
        return parkAddress;
    }

    public void setParkAddress(String parkAddress) {
        this.parkAddress = parkAddress;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public double getAddressLat() {
        return addressLat;
    }

    public void setAddressLat(double addressLat) {
        this.addressLat = addressLat;
    }

    public double getAddressLon() {
        return addressLon;
    }

    public void setAddressLon(double addressLon) {
        this.addressLon = addressLon;
    }

    public String getConnectName() {
        return connectName;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
