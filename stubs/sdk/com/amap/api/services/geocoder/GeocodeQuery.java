/*
 * Stand-in for the AMap search SDK's GeocodeQuery: a place name and an optional city (name,
 * citycode or adcode; null for any), for GeocodeSearch.getFromLocationNameAsyn.
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
