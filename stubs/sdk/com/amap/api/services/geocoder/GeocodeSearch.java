/*
 * Stand-in for the AMap search SDK's GeocodeSearch (geocode and reverse geocode): looks names and
 * points up in the stand-in's data file of places (com/amap/api/services/core/places.json) on a
 * worker thread and answers the listener on the main thread with code 1000 on success.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** Coordinates in AMap's own system, the system of the data file. */
    public static final String AMAP = "autonavi";
    /** Code for a query without a name or point. */
    private static final int CODE_INVALID_PARAMS = 1901;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Places.async(() -> {
            if (query == null || query.point == null) {
                return () -> deliver(null, CODE_INVALID_PARAMS);
            }
            RegeocodeResult result = new RegeocodeResult(regeocode(query));
            return () -> deliver(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        Places.async(() -> {
            String name = query == null ? null : query.locationName;
            if (name == null || name.trim().isEmpty()) {
                return () -> deliverGeocode(null, CODE_INVALID_PARAMS);
            }
            GeocodeResult result = new GeocodeResult(geocode(name.trim(), query.city));
            return () -> deliverGeocode(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private void deliver(RegeocodeResult result, int code) {
        if (listener != null) {
            listener.onRegeocodeSearched(result, code);
        }
    }

    private void deliverGeocode(GeocodeResult result, int code) {
        if (listener != null) {
            listener.onGeocodeSearched(result, code);
        }
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        Places.Spot spot = Places.locate(query.point.getLatitude(), query.point.getLongitude(),
                query.radius);
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place p : spot.nearby) {
            pois.add(p.toPoiItem());
        }
        List<AoiItem> aois = new ArrayList<>();
        for (Places.Place p : spot.areas) {
            aois.add(new AoiItem(p.name));
        }
        String city = spot.district == null ? "" : spot.district.city.name;
        String adCode = spot.district == null ? "" : spot.district.adcode;
        return new RegeocodeAddress(spot.formatAddress(), city, adCode, pois, aois);
    }

    /**
     * Matches, in this order: a city the name stands for, a district it stands for, the places
     * whose name contains it or whose name or street the name contains; failing those, the
     * finest district or city that the name mentions.
     */
    private static List<GeocodeAddress> geocode(String name, String cityFilter) {
        List<GeocodeAddress> found = new ArrayList<>();
        List<GeocodeAddress> mentioned = new ArrayList<>();
        for (Places.City city : Places.cities()) {
            if (cityFilter != null && !cityFilter.trim().isEmpty() && !city.matches(cityFilter)) {
                continue;
            }
            if (city.matches(name)) {
                found.add(new GeocodeAddress(new LatLonPoint(city.lat, city.lon), city.name,
                        city.province + city.name));
            }
            for (Places.District d : city.districts) {
                if (name.equals(d.name) || (name.length() >= 2 && d.name.startsWith(name))) {
                    found.add(new GeocodeAddress(new LatLonPoint(d.lat, d.lon), city.name,
                            d.fullName()));
                } else if (name.contains(d.name)) {
                    mentioned.add(0, new GeocodeAddress(new LatLonPoint(d.lat, d.lon), city.name,
                            d.fullName()));
                }
            }
            for (Places.Place p : city.places) {
                if (p.name.contains(name) || name.contains(p.name)
                        || (p.address.length() >= 2 && name.contains(p.address))) {
                    found.add(new GeocodeAddress(new LatLonPoint(p.lat, p.lon), city.name,
                            p.fullAddress()));
                }
            }
            if (name.contains(city.name)) {
                mentioned.add(new GeocodeAddress(new LatLonPoint(city.lat, city.lon), city.name,
                        city.province + city.name));
            }
        }
        if (found.isEmpty() && !mentioned.isEmpty()) {
            found.add(mentioned.get(0));
        }
        return found;
    }
}
