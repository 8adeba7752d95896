/*
 * Stand-in server routes for the vehicle map and saved addresses: a car's details, its parking
 * address and online state (table "cars"), and a customer's saved (addressType 0) and order
 * history (addressType 1) addresses (table "cusAddresses").
 */
package com.renvotor.armourgangdriver.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class MapRoutes {
    /** Rows a page of the address list. */
    private static final int PAGE_SIZE = 10;
    private static final String[] ADDRESS_FIELDS = {"cityCode", "parkAddress", "addressDetail", "connectPhone",
            "connectName", "areaName"};

    static void register(StandInServer s) {
        s.route("ironclad/app/car/getCarDetail", req -> car(s, req));

        s.route("ironclad/app/car/saveCarAddress", req -> {
            JsonObject car = car(s, req);
            String parkAddress = req.required("parkAddress");
            car.addProperty("cityCode", req.param("cityCode"));
            car.addProperty("addressLon", req.doubleParam("addressLon", 0));
            car.addProperty("addressLat", req.doubleParam("addressLat", 0));
            car.addProperty("parkAddress", parkAddress);
            car.addProperty("addressDetail", req.param("addressDetail"));
            car.addProperty("addressId", car.get("id").getAsString());
            return "保存成功";
        });

        s.route("ironclad/app/car/carUpDown", req -> {
            JsonObject car = car(s, req);
            car.addProperty("isOnline", 1 - car.get("isOnline").getAsInt());
            return car.get("isOnline").getAsInt() == 1 ? "已上线" : "已下线";
        });

        StandInServer.Route list = req -> {
            int cusId = req.intParam("cusId", -1);
            if (s.find("drivers", "id", cusId) == null) {
                throw new StandInServer.Fail("用户不存在");
            }
            int type = req.intParam("addressType", 0);
            JsonArray mine = new JsonArray();
            JsonArray all = s.table("cusAddresses");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject row = all.get(i).getAsJsonObject();
                if (row.get("cusId").getAsInt() == cusId && row.get("addressType").getAsInt() == type) {
                    mine.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", mine.size());
            data.add("rows", StandInServer.page(mine, req.intParam("page", 1) - 1, PAGE_SIZE));
            return data;
        };
        s.route("ironclad/app/cusAddress/getAddresslist", list);

        s.route("ironclad/app/cusAddress/onlySaveAddress", req -> {
            int cusId = req.intParam("cusId", -1);
            if (s.find("drivers", "id", cusId) == null) {
                throw new StandInServer.Fail("用户不存在");
            }
            req.required("parkAddress");
            req.required("connectName");
            JsonObject row;
            String id = req.param("id");
            if (id == null || id.isEmpty()) {
                row = new JsonObject();
                row.addProperty("id", s.nextId("cusAddresses"));
                row.addProperty("cusId", cusId);
                s.table("cusAddresses").add(row);
            } else {
                row = s.find("cusAddresses", "id", id);
                if (row == null || row.get("cusId").getAsInt() != cusId) {
                    throw new StandInServer.Fail("地址不存在");
                }
            }
            row.addProperty("addressType", req.intParam("addressType", 1));
            row.addProperty("addressLon", req.doubleParam("addressLon", 0));
            row.addProperty("addressLat", req.doubleParam("addressLat", 0));
            for (String field : ADDRESS_FIELDS) {
                row.addProperty(field, req.param(field));
            }
            return row.get("id").getAsString();
        });
    }

    /** The car that the request's carId names; refuses an unknown one. */
    private static JsonObject car(StandInServer s, Req req) {
        JsonObject car = s.find("cars", "id", req.intParam("carId", -1));
        if (car == null) {
            throw new StandInServer.Fail("车辆不存在");
        }
        return car;
    }
}
