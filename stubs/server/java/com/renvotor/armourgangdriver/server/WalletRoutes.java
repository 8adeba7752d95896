/*
 * Stand-in server routes for the wallet: balance, bank cards, withdrawals, pay password and coupons.
 * The driver's balance and passwords live in the driver row (seed.json); bank cards, balance log
 * rows, withdrawals and coupons in seed-wallet.json. Passwords are kept as the app sends them: the
 * pay password as md5, the login password plain (seed, reset) or md5 (set or changed here).
 */
package com.renvotor.armourgangdriver.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WalletRoutes {

    /** md5 as the app's StringUtils.md5 makes it: 32 lower-case hex digits. */
    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the sent password matches the stored one, stored plain or as md5. */
    static boolean passwordMatches(String stored, String sent) {
        return sent != null && (stored.equals(sent) || stored.equals(md5(sent)) || md5(stored).equals(sent));
    }

    private static JsonObject driverById(StandInServer s, Req req, String field) {
        JsonObject driver = s.find("drivers", "id", req.required(field));
        if (driver == null) {
            throw new StandInServer.Fail("用户不存在");
        }
        return driver;
    }

    private static List<JsonObject> rowsOf(StandInServer s, String table, String field, int id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (e.getAsJsonObject().get(field).getAsInt() == id) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    static void register(StandInServer s) {
        // 余额明细：按时间倒序，每页 10 条，按月分组
        s.route("app/balance/disburseLogMonthList", req -> {
            JsonObject driver = s.driver(req);
            List<JsonObject> logs = rowsOf(s, "balance_logs", "business_id", driver.get("id").getAsInt());
            logs.sort((a, b) -> b.get("add_time").getAsString().compareTo(a.get("add_time").getAsString()));
            JsonArray all = new JsonArray();
            logs.forEach(all::add);
            Map<String, JsonObject> months = new LinkedHashMap<>();
            for (JsonElement e : StandInServer.page(all, req.intParam("pagenum", 0), 10)) {
                JsonObject log = e.getAsJsonObject();
                JsonObject month = months.computeIfAbsent(log.get("add_time").getAsString().substring(0, 7), key -> {
                    JsonObject m = new JsonObject();
                    m.addProperty("month", key);
                    m.addProperty("tmoney", 0.0);
                    m.add("disburseLogList", new JsonArray());
                    return m;
                });
                double sign = "1".equals(log.get("dis_type").getAsString()) && !"1".equals(log.get("from_type").getAsString()) ? -1 : 1;
                month.addProperty("tmoney", month.get("tmoney").getAsDouble() + sign * log.get("money").getAsDouble());
                month.getAsJsonArray("disburseLogList").add(log);
            }
            return new ArrayList<>(months.values());
        });

        s.route("app/busBank/getBankCardList", req -> rowsOf(s, "bank_cards", "user_id", driverById(s, req, "userId").get("id").getAsInt()));

        s.route("app/busBank/saveBankCard", req -> {
            JsonObject driver = driverById(s, req, "userId");
            String account = req.required("bankAccount");
            for (JsonObject card : rowsOf(s, "bank_cards", "user_id", driver.get("id").getAsInt())) {
                if (card.get("bank_account").getAsString().equals(account)) {
                    throw new StandInServer.Fail("该银行卡已绑定");
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", s.nextId("bank_cards"));
            card.add("user_id", driver.get("id"));
            card.addProperty("account_name", req.required("accountName"));
            card.addProperty("bank_account", account);
            card.addProperty("user_phone", req.required("userPhone"));
            card.addProperty("open_bank", req.required("openBank"));
            card.addProperty("bank_name", req.required("bankName"));
            s.table("bank_cards").add(card);
            return "添加成功";
        });

        s.route("app/busBank/delBankCard", req -> {
            JsonObject card = s.find("bank_cards", "id", req.required("bankCardId"));
            if (card == null) {
                throw new StandInServer.Fail("银行卡不存在");
            }
            s.table("bank_cards").remove(card);
            return "删除成功";
        });

        // 提现：这个旧接口在表单里收到明文支付密码，与保存的 md5 比较
        s.route("app/newDraw/confirmDraw", req -> {
            JsonObject driver = s.driver(req);
            String payPassword = driver.get("payPassword").getAsString();
            if (payPassword.isEmpty()) {
                throw new StandInServer.Fail("请先设置支付密码");
            }
            if (!payPassword.equals(md5(req.requiredInForm("password")))) {
                throw new StandInServer.Fail("支付密码错误");
            }
            JsonObject card = s.find("bank_cards", "id", req.required("bankId"));
            if (card == null || card.get("user_id").getAsInt() != driver.get("id").getAsInt()) {
                throw new StandInServer.Fail("请选择提现银行卡");
            }
            BigDecimal money = new BigDecimal(req.required("money"));
            BigDecimal balance = driver.get("balance").getAsBigDecimal();
            if (money.signum() <= 0 || money.compareTo(balance) > 0) {
                throw new StandInServer.Fail("当前可提现金额不足");
            }
            driver.addProperty("balance", balance.subtract(money).doubleValue());
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("id", s.nextId("withdrawals"));
            withdrawal.add("business_id", driver.get("id"));
            withdrawal.addProperty("money", money.doubleValue());
            withdrawal.add("bank_id", card.get("id"));
            withdrawal.addProperty("add_time", now);
            s.table("withdrawals").add(withdrawal);
            JsonObject log = new JsonObject();
            log.addProperty("id", s.nextId("balance_logs"));
            log.add("business_id", driver.get("id"));
            log.addProperty("add_time", now);
            log.addProperty("from_type", "2");
            log.addProperty("type_name", "提现");
            log.addProperty("money", money.doubleValue());
            log.addProperty("dis_type", "1");
            log.addProperty("del_flag", "0");
            log.addProperty("handle", 0);
            log.addProperty("order_no", "");
            s.table("balance_logs").add(log);
            return "提现申请已提交";
        });

        s.route("ironclad/app/business/payPasswordInstall", req -> {
            JsonObject driver = driverById(s, req, "cusId");
            if (!driver.get("payPassword").getAsString().isEmpty()) {
                throw new StandInServer.Fail("支付密码已设置");
            }
            driver.addProperty("payPassword", req.required("password"));
            return "设置成功";
        });

        s.route("ironclad/app/business/loginPasswordInstall", req -> {
            driverById(s, req, "cusId").addProperty("password", req.required("password"));
            return "设置成功";
        });

        s.route("ironclad/app/business/payPasswordEdit", req -> {
            JsonObject driver = driverById(s, req, "cusId");
            String stored = driver.get("payPassword").getAsString();
            if (stored.isEmpty() || !stored.equals(req.required("oldPassword"))) {
                throw new StandInServer.Fail("原支付密码错误");
            }
            driver.addProperty("payPassword", req.required("newPassword"));
            return "修改成功";
        });

        s.route("ironclad/app/business/loginPasswordEdit", req -> {
            JsonObject driver = driverById(s, req, "cusId");
            if (!passwordMatches(driver.get("password").getAsString(), req.required("oldPassword"))) {
                throw new StandInServer.Fail("原密码错误");
            }
            driver.addProperty("password", req.required("newPassword"));
            return "修改成功";
        });

        s.route("ironclad/app/business/forgetPayPassword", req -> {
            JsonObject driver = s.find("drivers", "phone", req.required("busPhone"));
            if (driver == null) {
                throw new StandInServer.Fail("用户不存在");
            }
            if (!driver.get("id_card").getAsString().equalsIgnoreCase(req.required("IDcode"))) {
                throw new StandInServer.Fail("身份证号不正确");
            }
            s.checkSms(driver.get("phone").getAsString(), req.param("smsCode"));
            driver.addProperty("payPassword", req.required("password"));
            return "重置成功";
        });

        // 优惠券：couponState 0 可用、1 已使用、2 已失效；pageNum 从 1 起，每页 10 条
        s.route("ironclad/app/CustomerCoupon/customerCouponByUserId", req -> {
            int state = req.intParam("couponState", 0);
            JsonArray rows = new JsonArray();
            for (JsonObject coupon : rowsOf(s, "coupons", "user_id", req.intParam("userId", 0))) {
                if (coupon.get("coupon_state").getAsInt() == state) {
                    rows.add(coupon);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StandInServer.page(rows, req.intParam("pageNum", 1) - 1, 10));
            return data;
        });
    }
}
