/*
 * Stand-in server routes for repair orders (the app/order family) and the driver's equipment order
 * list (ironclad/app/order/getRobOrderList).
 *
 * A repair order row ("orders") keeps its life in order_status: "0" waiting for a driver (bus_id 0),
 * "1" accepted, "2" fee sheet submitted, "4" completed, "5" cancelled. Fields a row lacks (type, prices,
 * address …) are taken from its "orderInfo" row (same order_no) and its customer ("customers").
 */
package com.renvotor.armourgangdriver.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class RepairOrderRoutes {
    private static final int PAGE_SIZE = 10;

    /** An order the driver still has to handle. */
    static boolean isOpen(JsonObject order) {
        String status = order.get("order_status").getAsString();
        return !status.equals("4") && !status.equals("5");
    }

    static void register(StandInServer s) {
        s.route("app/order/waitOrderListByCus", req -> {
            int id = s.driver(req).get("id").getAsInt();
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("bus_id").getAsInt() == id && isOpen(order)) {
                    rows.add(view(s, order));
                }
            }
            JsonObject data = new JsonObject();
            data.add("orders", StandInServer.page(rows, req.intParam("pagenum", 0), PAGE_SIZE));
            return data;
        });

        s.route("app/order/orderDetail", req -> {
            JsonObject driver = s.driver(req);
            JsonObject order = visibleOrder(s, driver, req.required("orderno"));
            JsonObject info = view(s, order);
            JsonObject data = new JsonObject();
            data.add("orderInfo", info);
            data.addProperty("distince", distance(driver, info));
            JsonObject other = new JsonObject();
            for (String key : new String[]{"time_price", "clean_price", "material_price", "server_clean", "desc"}) {
                other.add(key, info.get(key));
            }
            data.add("other", other);
            JsonObject customer = s.find("customers", "id", info.get("cus_id").getAsInt());
            JsonObject addr = new JsonObject();
            addr.add("real_name", customer == null ? null : customer.get("real_name"));
            addr.add("phone", customer == null ? null : customer.get("phone"));
            addr.add("street", info.get("street"));
            addr.add("doorplate", info.get("doorplate"));
            data.add("orderAddr", addr);
            JsonObject type = new JsonObject();
            type.add("type_name", info.get("typename"));
            type.add("reference_price", info.get("reference_price"));
            data.add("serviceType", type);
            data.add("picsBus", pics(info, "bus_pics"));
            data.add("pics", pics(info, "pics"));
            return data;
        });

        s.route("app/order/startJD", req -> {
            JsonObject driver = s.driver(req);
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("order_status").getAsString().equals("0")) {
                    JsonObject row = view(s, order);
                    JsonObject customer = s.find("customers", "id", row.get("cus_id").getAsInt());
                    if (customer != null) {
                        row.add("real_name", customer.get("real_name"));
                        row.add("head", customer.get("head"));
                    }
                    row.addProperty("juli", distance(driver, row));
                    rows.add(row);
                }
            }
            return StandInServer.page(rows, req.intParam("pagenum", 0), PAGE_SIZE);
        });

        s.route("app/order/JD", req -> {
            JsonObject driver = s.driver(req);
            JsonObject order = s.find("orders", "order_no", req.required("orderno"));
            if (order == null) {
                throw new StandInServer.Fail("订单不存在");
            }
            if (!order.get("order_status").getAsString().equals("0")) {
                throw new StandInServer.Fail("该订单已被接单");
            }
            order.add("bus_id", driver.get("id"));
            order.addProperty("order_status", "1");
            order.addProperty("jd_time", now());
            return "接单成功";
        });

        s.route("app/newOrder/confirmWork", req -> {
            JsonObject driver = s.driver(req);
            JsonObject order = visibleOrder(s, driver, req.required("orderno"));
            String status = order.get("order_status").getAsString();
            if (order.get("bus_id").getAsInt() != driver.get("id").getAsInt()
                    || !(status.equals("1") || status.equals("2") && "1".equals(req.param("isUpdate")))) {
                throw new StandInServer.Fail("该订单不能提交收费单");
            }
            order.addProperty("time_price", req.doubleParam("time_price", 0));
            order.addProperty("material_price", req.doubleParam("material_price", 0));
            order.addProperty("desc", req.required("desc"));
            JsonArray pics = new JsonArray();
            for (String path : req.required("imgs").split(",")) {
                pics.add(path);
            }
            order.add("bus_pics", pics);
            order.addProperty("order_status", "2");
            return "提交成功";
        });

        s.route("ironclad/app/order/getRobOrderList", req -> {
            int carId = req.intParam("carId", -1);
            int orderType = req.intParam("orderType", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("equipmentOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (intField(order, "carId") == carId && intField(order, "orderType") == orderType) {
                    rows.add(order);
                }
            }
            JsonObject data = new JsonObject();
            data.add("rows", StandInServer.page(rows, req.intParam("page", 1) - 1, PAGE_SIZE));
            return data;
        });
    }

    /** The order, if this driver has it or it still waits for a driver. */
    private static JsonObject visibleOrder(StandInServer s, JsonObject driver, String orderNo) {
        JsonObject order = s.find("orders", "order_no", orderNo);
        if (order == null || order.get("bus_id").getAsInt() != 0 && order.get("bus_id").getAsInt() != driver.get("id").getAsInt()) {
            throw new StandInServer.Fail("订单不存在");
        }
        return order;
    }

    /**
     * The order as the app reads it: the row, the fields of its orderInfo row it lacks, and the
     * app's status pair (status 0 待接单 1 已接单 2 已完成 4 已取消; order_status 1 while the fee
     * sheet may still be changed).
     */
    private static JsonObject view(StandInServer s, JsonObject order) {
        JsonObject v = order.deepCopy();
        JsonObject info = s.find("orderInfo", "order_no", order.get("order_no").getAsString());
        if (info != null) {
            for (Map.Entry<String, JsonElement> e : info.entrySet()) {
                if (!v.has(e.getKey())) {
                    v.add(e.getKey(), e.getValue());
                }
            }
        }
        v.add("type_name", v.get("typename"));
        String life = order.get("order_status").getAsString();
        v.addProperty("status", life.equals("0") ? 0 : life.equals("1") ? 1 : life.equals("5") ? 4 : 2);
        v.addProperty("order_status", life.equals("2") ? 1 : 0);
        return v;
    }

    private static JsonArray pics(JsonObject info, String key) {
        JsonArray out = new JsonArray();
        if (info.has(key)) {
            for (JsonElement path : info.getAsJsonArray(key)) {
                JsonObject pic = new JsonObject();
                pic.add("order_no", info.get("order_no"));
                pic.add("pic_path", path);
                out.add(pic);
            }
        }
        return out;
    }

    /** Straight-line distance in metres from the driver to the order's place, 0 when either is unknown. */
    private static int distance(JsonObject driver, JsonObject order) {
        if (!driver.has("lat") || !order.has("lat")) {
            return 0;
        }
        double lat1 = Math.toRadians(driver.get("lat").getAsDouble()), lat2 = Math.toRadians(order.get("lat").getAsDouble());
        double dLng = Math.toRadians(order.get("lng").getAsDouble() - driver.get("lng").getAsDouble());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    /** An int field of an equipment order row; -2 when the row lacks it. */
    private static int intField(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsInt() : -2;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
