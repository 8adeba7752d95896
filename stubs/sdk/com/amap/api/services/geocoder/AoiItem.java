/*
 * Stand-in for the AMap search SDK's AoiItem: an area (park, campus) of the stand-in's data file
 * that covers the reverse-geocoded point.
 */
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String aoiName;

    AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
