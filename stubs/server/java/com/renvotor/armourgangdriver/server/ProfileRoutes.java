/*
 * Stand-in server routes for the profile, phone change, settings, feedback and order messages.
 */
package com.renvotor.armourgangdriver.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ProfileRoutes {
    /** Rows of one page of order messages. */
    static final int PAGE_SIZE = 10;

    static void register(StandInServer s) {
        s.route("app/business/busInfo", req -> {
            JsonObject info = s.driver(req).deepCopy();
            info.remove("password");
            info.remove("payPassword");
            info.add("district_name", info.get("district"));
            JsonObject data = new JsonObject();
            data.add("customerInfo", info);
            return data;
        });

        // Only the fields sent non-empty change; a new phone needs the code sent to it.
        s.route("app/business/updCusInfo", req -> {
            JsonObject driver = s.driver(req);
            String phone = req.param("phone");
            if (phone != null && !phone.isEmpty()) {
                JsonObject owner = s.find("drivers", "phone", phone);
                if (owner != null && owner != driver) {
                    throw new StandInServer.Fail("该手机号已被绑定");
                }
                s.checkSms(phone, req.param("code"));
                driver.addProperty("phone", phone);
            }
            for (String field : new String[]{"password", "nick_name", "def_addr_id", "head", "detail_address"}) {
                String value = req.param(field);
                if (value != null && !value.isEmpty()) {
                    driver.addProperty(field, value);
                }
            }
            String cityCode = req.param("city_code");
            if (cityCode != null && !cityCode.isEmpty()) {
                driver.addProperty("city_code", cityCode);
                JsonObject city = s.find("cities", "city_code", cityCode);
                if (city != null) {
                    driver.add("city_name", city.get("city_name"));
                    driver.add("province_code", city.get("province_code"));
                }
            }
            String district = req.param("district");
            if (district != null && !district.isEmpty()) {
                driver.addProperty("district_code", district);
                JsonObject area = s.find("districts", "adcode", district);
                if (area != null) {
                    driver.add("district", area.get("name"));
                }
            }
            return "修改成功";
        });

        // mark "1": a code for a number to be bound, which no account may hold yet.
        s.route("app/business/redirectCode", req -> {
            String phone = req.required("phone");
            boolean registered = s.find("drivers", "phone", phone) != null;
            if ("1".equals(req.param("mark")) && registered) {
                throw new StandInServer.Fail("该手机号已注册");
            }
            if (!"1".equals(req.param("mark")) && !registered) {
                throw new StandInServer.Fail("该手机号未注册");
            }
            s.sendSms(phone);
            return "发送成功";
        });

        // A code for the number an account holds now.
        s.route("ironclad/app/business/redirectCode", req -> {
            String phone = req.required("phone");
            if (s.find("drivers", "phone", phone) == null) {
                throw new StandInServer.Fail("该手机号未注册");
            }
            s.sendSms(phone);
            return "发送成功";
        });

        s.route("ironclad/app/business/editBusinessPhone", req -> {
            JsonObject driver = s.find("drivers", "id", req.required("cusId"));
            if (driver == null || !driver.get("phone").getAsString().equals(req.param("cusPhone"))) {
                throw new StandInServer.Fail("手机号与账号不符");
            }
            s.checkSms(req.param("cusPhone"), req.param("smsCode"));
            return "验证成功";
        });

        // The driver's messages of one type, newest first.
        s.route("app/notice/pageListBus", req -> {
            int id = s.driver(req).get("id").getAsInt();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("notices")) {
                JsonObject notice = e.getAsJsonObject();
                if (notice.get("get_cus").getAsInt() == id && notice.get("notice_type").getAsString().equals(req.param("type"))) {
                    rows.add(notice);
                }
            }
            rows.sort((a, b) -> b.get("add_time").getAsString().compareTo(a.get("add_time").getAsString()));
            JsonArray sorted = new JsonArray();
            rows.forEach(sorted::add);
            return StandInServer.page(sorted, req.intParam("pagenum", 0), PAGE_SIZE);
        });
    }
}
