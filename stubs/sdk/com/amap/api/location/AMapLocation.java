/*
 * Stand-in for the AMap location SDK's AMapLocation: an android.location.Location with the
 * address of the fix (province, city, district, street address, adcode of the district, citycode,
 * the nearest POI and the area it lies in) from the stand-in's place data, and an error code
 * (0 for a fix) with an info text.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";
    private String adCode = "";
    private String cityCode = "";
    private String poiName = "";
    private String aoiName = "";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(String province, String city, String district, String address, String adCode,
            String cityCode, String poiName, String aoiName) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.adCode = adCode;
        this.cityCode = cityCode;
        this.poiName = poiName;
        this.aoiName = aoiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    /** The adcode of the district, e.g. 340104. */
    public String getAdCode() {
        return adCode;
    }

    /** The city's telephone area code, e.g. 0551. */
    public String getCityCode() {
        return cityCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    @Override
    public String toString() {
        if (errorCode != 0) {
            return "AMapLocation errorCode=" + errorCode + " " + errorInfo;
        }
        return "AMapLocation " + getLatitude() + "," + getLongitude() + " " + address;
    }
}
