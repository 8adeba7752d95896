/*
 * Stand-in server routes for sign-in, the home screen, the version check and the driver's
 * position, and for the account: cities and districts, service types, uploads,
 * registration and the password reset.
 */
package com.renvotor.armourgangdriver.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
            JsonObject score = new JsonObject();
            score.add("cus_id", driver.get("id"));
            score.add("login_type", driver.get("login_type"));
            data.add("cusScore", score);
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

        s.route("app/test/getSome", req -> {
            JsonArray cities = new JsonArray();
            for (JsonElement e : s.table("cities")) {
                JsonObject city = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("province_code", city.get("province_code"));
                row.add("city_code", city.get("city_code"));
                row.add("city_name", city.get("city_name"));
                cities.add(row);
            }
            return cities;
        });

        s.route("app/region/getDistrictByCityCode", req -> {
            String cityCode = req.required("city_code");
            JsonArray districts = new JsonArray();
            for (JsonElement e : s.table("districts")) {
                JsonObject district = e.getAsJsonObject();
                if (district.get("city_code").getAsString().equals(cityCode)) {
                    JsonObject row = new JsonObject();
                    row.add("name", district.get("name"));
                    row.add("adcode", district.get("adcode"));
                    districts.add(row);
                }
            }
            return districts;
        });

        // city_code is the phone area code that the location client reports
        s.route("app/test/findProvince", req -> {
            JsonObject city = s.find("cities", "citycode", req.required("city_code"));
            if (city == null) {
                throw new StandInServer.Fail("未找到该城市");
            }
            return city.get("province_code").getAsString();
        });

        s.route("app/servicetype/findServiceType", req -> {
            String province = req.required("province_code");
            List<JsonObject> parents = new ArrayList<>();
            for (JsonElement e : s.table("service_types")) {
                JsonObject type = e.getAsJsonObject();
                if (type.get("parent_id").getAsInt() == 0
                        && List.of(type.get("province_codes").getAsString().split(",")).contains(province)) {
                    parents.add(type);
                }
            }
            JsonArray tree = new JsonArray();
            for (JsonObject parent : parents) {
                JsonArray children = new JsonArray();
                for (JsonElement e : s.table("service_types")) {
                    JsonObject type = e.getAsJsonObject();
                    if (type.get("parent_id").getAsInt() == parent.get("id").getAsInt()) {
                        JsonObject child = new JsonObject();
                        child.add("id", type.get("id"));
                        child.add("type_name", type.get("type_name"));
                        children.add(child);
                    }
                }
                JsonObject row = new JsonObject();
                row.add("type_name", parent.get("type_name"));
                row.add("childrens", children);
                tree.add(row);
            }
            return tree;
        });

        s.route("file/test", req -> {
            if (req.files.isEmpty()) {
                throw new StandInServer.Fail("请选择文件");
            }
            List<String> paths = new ArrayList<>();
            for (Map.Entry<String, byte[]> file : req.files) {
                paths.add(s.storeUpload(file.getKey(), file.getValue()));
            }
            return paths;
        });

        s.route("app/business/redirectRegister", req -> {
            String phone = req.required("phone");
            if (s.find("drivers", "phone", phone) != null) {
                throw new StandInServer.Fail("该手机号已注册");
            }
            String[] images = req.required("id_img").split(",");
            if (images.length != 2 || s.upload(images[0]) == null || s.upload(images[1]) == null) {
                throw new StandInServer.Fail("请上传身份证正反面照片");
            }
            JsonObject city = s.find("cities", "city_code", req.required("city_code"));
            JsonObject district = s.find("districts", "adcode", req.required("district"));
            if (city == null || district == null || !district.get("city_code").equals(city.get("city_code"))) {
                throw new StandInServer.Fail("所属区域有误");
            }
            JsonObject driver = new JsonObject();
            driver.addProperty("id", s.nextId("drivers"));
            driver.addProperty("phone", phone);
            driver.addProperty("password", req.required("password"));
            driver.addProperty("real_name", req.required("real_name"));
            driver.addProperty("nick_name", req.param("real_name"));
            // accounts made through this app's sign-up take role 2 (业务员)
            driver.addProperty("login_type", "2");
            driver.addProperty("head", "");
            driver.addProperty("balance", 0);
            driver.addProperty("payPassword", "");
            driver.addProperty("id_card", req.required("id_card"));
            driver.addProperty("id_img", req.param("id_img"));
            driver.add("province_code", city.get("province_code"));
            driver.add("city_code", city.get("city_code"));
            driver.add("city_name", city.get("city_name"));
            driver.add("district", district.get("name"));
            driver.add("district_code", district.get("adcode"));
            driver.addProperty("detail_address", req.required("detail_address"));
            driver.addProperty("service_types", req.required("service_types"));
            s.checkSms(phone, req.param("code"));
            s.table("drivers").add(driver);
            return "注册成功";
        });

        s.route("app/business/resetPwd", req -> {
            JsonObject driver = s.find("drivers", "phone", req.required("phone"));
            if (driver == null) {
                throw new StandInServer.Fail("该手机号未注册");
            }
            s.checkSms(req.param("phone"), req.param("code"));
            driver.addProperty("password", req.requiredInForm("password"));
            return "密码重置成功";
        });
    }
}
