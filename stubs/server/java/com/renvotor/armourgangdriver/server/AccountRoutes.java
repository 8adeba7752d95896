/*
 * Stand-in server routes for sign-in, the home screen, the version check and the driver's
 * position (and, later, the account and profile endpoints).
 */
package com.renvotor.armourgangdriver.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AccountRoutes {

    static void register(StandInServer s) {
        s.route("app/business/customerAndroidLogin", req -> {
            JsonObject driver = s.find("drivers", "phone", req.required("phone"));
            if (driver == null || !WalletRoutes.passwordMatches(driver.get("password").getAsString(), req.param("password"))) {
                throw new StandInServer.Fail("手机号或密码错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", s.newToken(driver.get("id").getAsInt()));
            data.add("loginCus", driver);
            JsonObject balance = new JsonObject();
            balance.add("balance", driver.get("balance"));
            data.add("cusBalance", balance);
            return data;
        });

        s.route("app/busmain/newindex", req -> {
            JsonObject driver = s.driver(req);
            int id = driver.get("id").getAsInt();
            JsonObject data = new JsonObject();
            data.add("cusBalance", driver.get("balance"));
            int all = 0, open = 0;
            for (JsonElement e : s.table("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("bus_id").getAsInt() == id) {
                    all++;
                    if (RepairOrderRoutes.isOpen(order)) {
                        open++;
                    }
                }
            }
            data.addProperty("allOrderNum", all);
            data.addProperty("daichuli", open);
            JsonObject latest = null;
            for (JsonElement e : s.table("notices")) {
                JsonObject notice = e.getAsJsonObject();
                if (notice.get("get_cus").getAsInt() == id
                        && (latest == null || notice.get("add_time").getAsString().compareTo(latest.get("add_time").getAsString()) > 0)) {
                    latest = notice;
                }
            }
            data.add("nOrder", latest);
            return data;
        });

        s.route("app/main/versionAndroid", req -> s.get("version"));

        s.route("app/customer/updCoordinate", req -> {
            JsonObject driver = s.driver(req);
            driver.addProperty("lng", req.doubleParam("lng", 0));
            driver.addProperty("lat", req.doubleParam("lat", 0));
            return "修改成功";
        });
    }
}
