/*
 * Stand-in for the AMap search SDK's RegeocodeAddress: the reverse-geocoded address of a point,
 * computed from the stand-in's data file (formatted address, city, district adcode, nearby places
 * and areas).
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String adCode;
    private final List<PoiItem> pois;
    private final List<AoiItem> aois;

    RegeocodeAddress(String formatAddress, String city, String adCode, List<PoiItem> pois, List<AoiItem> aois) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.adCode = adCode;
        this.pois = pois;
        this.aois = aois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    /** The adcode of the point's district. */
    public String getAdCode() {
        return adCode;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
