/*
 * Stand-in for the AMap map server's place data: reads the small data file places.json (the
 * cities the stand-in server offers, their districts, and named places in one of them) from the
 * class path, and answers the searches that the location, geocode, POI, distance and route
 * stand-ins make. Searches run on one worker thread and their answers are posted to the main
 * looper, as the real SDK answers from its network thread.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class Places {
    /** A point further than this from every district centre lies outside the data. */
    private static final double MAX_DISTRICT_DISTANCE = 60000;
    private static final double EARTH_RADIUS = 6371000;
    /** Driving speed for durations: 40 km/h in metres per second. */
    private static final double DRIVING_SPEED = 40 / 3.6;

    private static List<City> cities;
    private static ExecutorService worker;

    private Places() {
    }

    public static final class City {
        public final String province;
        public final String name;
        public final String adcode;
        public final String citycode;
        public final double lat;
        public final double lon;
        public final List<District> districts = new ArrayList<>();
        public final List<Place> places = new ArrayList<>();

        City(JSONObject o) throws JSONException {
            province = o.getString("province");
            name = o.getString("name");
            adcode = o.getString("adcode");
            citycode = o.getString("citycode");
            lat = o.getDouble("lat");
            lon = o.getDouble("lon");
        }

        /** True for the city's name (with or without 市), its citycode or its adcode. */
        public boolean matches(String query) {
            if (query == null || query.trim().isEmpty()) {
                return false;
            }
            String q = query.trim();
            return q.equals(name) || q.equals(citycode) || q.equals(adcode)
                    || (q.length() >= 2 && name.startsWith(q));
        }
    }

    public static final class District {
        public final City city;
        public final String name;
        public final String adcode;
        public final double lat;
        public final double lon;

        District(City city, JSONObject o) throws JSONException {
            this.city = city;
            name = o.getString("name");
            adcode = o.getString("adcode");
            lat = o.getDouble("lat");
            lon = o.getDouble("lon");
        }

        /** Province, city and district, e.g. 安徽省合肥市蜀山区. */
        public String fullName() {
            return city.province + city.name + name;
        }
    }

    public static final class Place {
        public final District district;
        public final String name;
        public final String address;
        public final double lat;
        public final double lon;
        /** Radius in metres of an area (AOI) such as a park or campus; 0 for a point. */
        public final double area;

        Place(District district, JSONObject o) throws JSONException {
            this.district = district;
            name = o.getString("name");
            address = o.getString("address");
            lat = o.getDouble("lat");
            lon = o.getDouble("lon");
            area = o.optDouble("area", 0);
        }

        public String fullAddress() {
            return district.fullName() + address;
        }

        public PoiItem toPoiItem() {
            return new PoiItem(name, address, new LatLonPoint(lat, lon), district.city.name,
                    district.adcode);
        }
    }

    /** What lies at a point: its district, the places within a radius and the areas covering it. */
    public static final class Spot {
        /** Null when the point is outside the data. */
        public final District district;
        /** Places within the radius, nearest first. */
        public final List<Place> nearby;
        /** Areas whose extent covers the point. */
        public final List<Place> areas;

        Spot(District district, List<Place> nearby, List<Place> areas) {
            this.district = district;
            this.nearby = nearby;
            this.areas = areas;
        }

        /** Province, city, district and the nearest place's street address; "" outside the data. */
        public String formatAddress() {
            if (district == null) {
                return "";
            }
            return district.fullName() + (nearby.isEmpty() ? "" : nearby.get(0).address);
        }
    }

    public static synchronized List<City> cities() {
        if (cities == null) {
            cities = Collections.unmodifiableList(load());
        }
        return cities;
    }

    private static List<City> load() {
        try (InputStream in = Places.class.getResourceAsStream("places.json")) {
            if (in == null) {
                throw new IllegalStateException("com/amap/api/services/core/places.json is not on"
                        + " the class path: stubs/sdk must also be a resource directory");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            JSONArray array = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()))
                    .getJSONArray("cities");
            List<City> result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                City city = new City(o);
                JSONArray districts = o.getJSONArray("districts");
                for (int j = 0; j < districts.length(); j++) {
                    city.districts.add(new District(city, districts.getJSONObject(j)));
                }
                JSONArray places = o.getJSONArray("places");
                for (int j = 0; j < places.length(); j++) {
                    JSONObject p = places.getJSONObject(j);
                    city.places.add(new Place(district(city, p.getString("district")), p));
                }
                result.add(city);
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read places.json", e);
        }
    }

    private static District district(City city, String adcode) {
        for (District d : city.districts) {
            if (d.adcode.equals(adcode)) {
                return d;
            }
        }
        throw new IllegalStateException("places.json: no district " + adcode + " in " + city.name);
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Seconds to drive the given metres at 40 km/h. */
    public static double drivingSeconds(double metres) {
        return metres / DRIVING_SPEED;
    }

    /** The district whose centre is nearest, the places within radius metres and covering areas. */
    public static Spot locate(double lat, double lon, double radius) {
        District nearest = null;
        double best = MAX_DISTRICT_DISTANCE;
        for (City city : cities()) {
            for (District d : city.districts) {
                double dist = distance(lat, lon, d.lat, d.lon);
                if (dist <= best) {
                    best = dist;
                    nearest = d;
                }
            }
        }
        List<Place> nearby = new ArrayList<>();
        List<Place> areas = new ArrayList<>();
        if (nearest != null) {
            for (Place p : nearest.city.places) {
                double dist = distance(lat, lon, p.lat, p.lon);
                if (dist <= radius) {
                    nearby.add(p);
                }
                if (p.area > 0 && dist <= p.area) {
                    areas.add(p);
                }
            }
            nearby.sort(Comparator.comparingDouble(p -> distance(lat, lon, p.lat, p.lon)));
        }
        return new Spot(nearest, nearby, areas);
    }

    /**
     * Places of the given city (any city when blank) matching the keyword: those whose name or
     * address contains it, those in a district it names, and all of a city it names.
     */
    public static List<Place> search(String keyword, String city) {
        List<Place> byName = new ArrayList<>();
        List<Place> byOther = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return byName;
        }
        String k = keyword.trim().toLowerCase();
        boolean anyCity = city == null || city.trim().isEmpty();
        for (City c : cities()) {
            if (!anyCity && !c.matches(city)) {
                continue;
            }
            for (Place p : c.places) {
                if (p.name.toLowerCase().contains(k)) {
                    byName.add(p);
                } else if (p.address.toLowerCase().contains(k)
                        || (k.length() >= 2 && p.district.name.contains(k)) || c.matches(k)) {
                    byOther.add(p);
                }
            }
        }
        byName.addAll(byOther);
        return byName;
    }

    /** Runs a search on the worker thread and posts the Runnable it returns to the main looper. */
    public static void async(Supplier<Runnable> search) {
        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor;
        synchronized (Places.class) {
            if (worker == null) {
                worker = Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "amap-search");
                    t.setDaemon(true);
                    return t;
                });
            }
            executor = worker;
        }
        executor.execute(() -> {
            Runnable answer;
            try {
                answer = search.get();
            } catch (RuntimeException e) {
                // A failure (e.g. the data file missing) is rethrown on the main thread, not lost.
                answer = () -> {
                    throw e;
                };
            }
            handler.post(answer);
        });
    }
}
