/*
 * Stand-in server routes for equipment orders (the ironclad/app family), payments and positions.
 * Table "equipmentOrders" (seed-equipment.json); an order's orderState is
 * 1 待付款, 2 待接单, 3 已接单, 4 进行中, 5 待确认, 6 已完成, 7 已评价, 8 已取消.
 * Positions are the drivers' lat/lng; balance payments take the payer's balance and check the
 * md5 pay password kept in the driver row's payPassword.
 */
package com.renvotor.armourgangdriver.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class EquipmentOrderRoutes {
    /** Radius (metres) around the work place within which the driver may ask to start. */
    private static final double START_WORKING_RADIUS = 500;

    static void register(StandInServer s) {
        s.route("ironclad/app/cusOrder/getCusOrderDetail", req -> detail(s, order(s, req)));
        s.route("ironclad/app/busOrder/getBusOrderDetail", req -> detail(s, order(s, req)));

        s.route("ironclad/app/longitudeAndlatitude/selectLongitudeAndlatitude", req -> {
            JsonArray out = new JsonArray();
            JsonObject driver = s.find("drivers", "id", req.intParam("id", 0));
            if (driver != null) {
                JsonObject position = new JsonObject();
                position.add("id", driver.get("id"));
                position.add("latitude", driver.get("lat"));
                position.add("longitude", driver.get("lng"));
                out.add(position);
            }
            return out;
        });
        s.route("ironclad/app/longitudeAndlatitude/updateLongitudeAndlatitude", req -> {
            JsonObject driver = payer(s, req.intParam("id", 0));
            driver.addProperty("lat", req.doubleParam("latitude", 0));
            driver.addProperty("lng", req.doubleParam("longitude", 0));
            return "位置已更新";
        });

        s.route("ironclad/app/cusOrder/cusCancelOrder", req -> cancel(s, req));
        s.route("ironclad/app/busOrder/busCancelOrder", req -> cancel(s, req));
        s.route("ironclad/app/busOrder/busStartWork", req -> {
            JsonObject order = inState(order(s, req), 3, "订单当前不能开始作业");
            if (order.has("busStartWorkTime") && !order.get("busStartWorkTime").isJsonNull()) {
                throw new StandInServer.Fail("已发起开始作业申请，待用户确认");
            }
            order.addProperty("busStartWorkTime", now());
            return "已发起开始作业申请";
        });
        s.route("ironclad/app/cusOrder/cusStartWork", req -> {
            JsonObject order = inState(order(s, req), 3, "订单当前不能开始作业");
            if (!order.has("busStartWorkTime") || order.get("busStartWorkTime").isJsonNull()) {
                throw new StandInServer.Fail("司机尚未申请开始作业");
            }
            order.addProperty("orderState", 4);
            return "已确认开始作业";
        });
        s.route("ironclad/app/busOrder/busConfirmComplet", req -> {
            inState(order(s, req), 4, "订单当前不能确认完工").addProperty("orderState", 5);
            return "已确认完工，等待用户确认";
        });
        s.route("ironclad/app/cusOrder/cusOrderConfirmComplet", req -> {
            JsonObject order = order(s, req);
            int state = order.get("orderState").getAsInt();
            if (state != 4 && state != 5) {
                throw new StandInServer.Fail("订单当前不能确认完成");
            }
            order.addProperty("orderState", 6);
            JsonObject driver = s.find("drivers", "id", (int) num(order, "driverId", 0));
            if (driver != null) {
                driver.addProperty("balance", driver.get("balance").getAsDouble()
                        + num(order, "busOrderPrice", num(order, "orderPrice", 0)) + num(order, "miniFee", 0));
            }
            return "订单已完成";
        });
        s.route("ironclad/app/addOrderEvaluate/orderEvaluate", req -> {
            JsonObject order = inState(order(s, req), 6, "订单当前不能评价");
            for (String field : new String[] {"serviceAttitude", "arrivalTime", "workQuality"}) {
                int stars = req.intParam(field, 0);
                if (stars < 1 || stars > 5) {
                    throw new StandInServer.Fail("请为每一项评分");
                }
                order.addProperty(field, stars);
            }
            order.addProperty("proposeContent", req.required("proposeContent"));
            order.addProperty("orderState", 7);
            return "评价成功";
        });

        s.route("ironclad/app/business/getBusinessDetail", req -> {
            JsonObject driver = payer(s, req.intParam("cusId", 0));
            JsonObject data = new JsonObject();
            data.add("id", driver.get("id"));
            data.add("busPhone", driver.get("phone"));
            data.add("realName", driver.get("real_name"));
            data.addProperty("payPassword", driver.get("payPassword").getAsString().isEmpty() ? 0 : 1);
            JsonObject car = s.find("cars", "driverId", driver.get("id").getAsInt());
            data.addProperty("carId", car == null ? -1 : car.get("id").getAsInt());
            return data;
        });
        s.route("ironclad/app/business/getBusinessBalance", req -> {
            JsonObject balance = new JsonObject();
            balance.add("total", payer(s, req.intParam("cusId", 0)).get("balance"));
            JsonObject data = new JsonObject();
            data.add("balance", balance);
            return data;
        });
        s.route("ironclad/app/balance/orderBalancePay", req -> {
            JsonObject order = inState(order(s, req), 1, "订单已支付");
            pay(s, req, num(order, "cusOrderPrice", num(order, "orderPrice", 0)));
            order.addProperty("orderState", 2);
            order.addProperty("payTime", now());
            return "支付成功";
        });
        s.route("ironclad/app/balance/minifeeBalancePay", req -> {
            JsonObject order = order(s, req);
            int state = order.get("orderState").getAsInt();
            if (state < 2 || state > 5) {
                throw new StandInServer.Fail("订单当前不能支付小费");
            }
            double minifee = req.doubleParam("minifee", 0);
            if (minifee <= 0) {
                throw new StandInServer.Fail("小费金额错误");
            }
            pay(s, req, minifee);
            order.addProperty("miniFee", num(order, "miniFee", 0) + minifee);
            return "支付成功";
        });
        s.route("ironclad/app/alipay/orderAlipay", req -> alipayOrder(inState(order(s, req), 1, "订单已支付"),
                req.doubleParam("orderPrice", 0)));
        s.route("ironclad/app/alipay/minifeeAliPay", req -> alipayOrder(order(s, req), req.doubleParam("minifee", 0)));
        s.route("ironclad/app/wxpay/orderWxpay", req -> wxOrder(inState(order(s, req), 1, "订单已支付")));
        s.route("ironclad/app/wxpay/minifeeWxpay", req -> wxOrder(order(s, req)));
    }

    private static JsonObject order(StandInServer s, Req req) {
        JsonObject order = s.find("equipmentOrders", "orderId", req.intParam("orderId", 0));
        if (order == null) {
            throw new StandInServer.Fail("订单不存在");
        }
        return order;
    }

    private static JsonObject inState(JsonObject order, int state, String refusal) {
        if (order.get("orderState").getAsInt() != state) {
            throw new StandInServer.Fail(refusal);
        }
        return order;
    }

    private static JsonObject payer(StandInServer s, int id) {
        JsonObject driver = s.find("drivers", "id", id);
        if (driver == null) {
            throw new StandInServer.Fail("用户不存在");
        }
        return driver;
    }

    /** A number field of the row, or def when the row has none. */
    private static double num(JsonObject row, String field, double def) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsDouble() : def;
    }

    /** The order with its driver, as both detail endpoints answer it. */
    private static JsonObject detail(StandInServer s, JsonObject order) {
        JsonObject data = new JsonObject();
        data.add("orderDetail", order.deepCopy());
        JsonObject driver = s.find("drivers", "id", (int) num(order, "driverId", 0));
        if (driver != null) {
            JsonObject d = new JsonObject();
            d.add("realName", driver.get("real_name"));
            d.add("busPhone", driver.get("phone"));
            d.add("carNumber", order.get("carNumber"));
            d.addProperty("driverScore", score(s, driver.get("id").getAsInt()));
            data.add("driver", d);
        }
        data.add("advertList", s.table("adverts"));
        data.addProperty("startWorkingRadius", START_WORKING_RADIUS);
        return data;
    }

    private static String cancel(StandInServer s, Req req) {
        JsonObject order = order(s, req);
        if (order.get("orderState").getAsInt() > 5) {
            throw new StandInServer.Fail("订单当前不能取消");
        }
        String reason = req.required("cancelReason");
        if (order.get("orderState").getAsInt() > 1) {
            JsonObject payer = s.find("drivers", "id", (int) num(order, "cusId", 0));
            if (payer != null) {
                payer.addProperty("balance", payer.get("balance").getAsDouble()
                        + num(order, "cusOrderPrice", num(order, "orderPrice", 0)) + num(order, "miniFee", 0));
            }
        }
        order.addProperty("orderState", 8);
        order.addProperty("cancelReason", reason);
        return "取消成功";
    }

    /** Takes the amount from the payer's balance after checking the md5 pay password. */
    private static void pay(StandInServer s, Req req, double amount) {
        JsonObject payer = payer(s, req.intParam("cusId", 0));
        String password = payer.get("payPassword").getAsString();
        if (password.isEmpty()) {
            throw new StandInServer.Fail("您当前暂无支付密码，请先设置");
        }
        if (!password.equals(req.param("payPassword"))) {
            throw new StandInServer.Fail("支付密码错误");
        }
        double balance = payer.get("balance").getAsDouble();
        if (balance < amount) {
            throw new StandInServer.Fail("余额不足");
        }
        payer.addProperty("balance", Math.round((balance - amount) * 100) / 100.0);
    }

    /** An Alipay order string for the amount; the Alipay SDK here ends it unpaid. */
    private static String alipayOrder(JsonObject order, double amount) {
        if (amount <= 0) {
            throw new StandInServer.Fail("支付金额错误");
        }
        return "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + order.get("orderId").getAsString()
                + "&total_amount=" + String.format(Locale.ROOT, "%.2f", amount);
    }

    /** A WeChat prepay order; with no WeChat app here the payment stays unpaid. */
    private static JsonObject wxOrder(JsonObject order) {
        JsonObject data = new JsonObject();
        data.addProperty("appid", "wx0000000000000000");
        data.addProperty("partnerid", "1900000000");
        data.addProperty("prepayid", "wx" + order.get("orderId").getAsString());
        data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("sign", WalletRoutes.md5(data.toString()).toUpperCase(Locale.ROOT));
        return data;
    }

    /** The rounded mean of the driver's evaluated orders' ratings, 5 before any evaluation. */
    private static int score(StandInServer s, int driverId) {
        double sum = 0;
        int count = 0;
        for (JsonElement e : s.table("equipmentOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (num(order, "driverId", 0) == driverId && order.has("serviceAttitude")) {
                sum += num(order, "serviceAttitude", 0) + num(order, "arrivalTime", 0) + num(order, "workQuality", 0);
                count += 3;
            }
        }
        return count == 0 ? 5 : (int) Math.round(sum / count);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
