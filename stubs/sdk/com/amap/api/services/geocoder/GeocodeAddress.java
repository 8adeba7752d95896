/*
 * Stand-in for the AMap search SDK's GeocodeAddress: one match of a geocoded name (a city, a
 * district or a place of the stand-in's data file) with its point, city and formatted address.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final LatLonPoint latLonPoint;
    private final String city;
    private final String formatAddress;

    GeocodeAddress(LatLonPoint latLonPoint, String city, String formatAddress) {
        this.latLonPoint = latLonPoint;
        this.city = city;
        this.formatAddress = formatAddress;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getCity() {
        return city;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
