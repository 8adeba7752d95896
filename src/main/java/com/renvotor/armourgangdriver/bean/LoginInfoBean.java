/*
 * Models a login result as one object made of a customer record, a score record, a balance record,
 * a maximum distance and a token. The three record types are static nested classes, so each can be
 * built on its own and then attached through the outer setters. Every field starts as null or zero
 * and changes only through its setter. No method checks or derives a value, so each getter returns
 * exactly what was last set.
 */
package com.renvotor.armourgangdriver.bean;

public class LoginInfoBean {


    /**
     * Null until setLoginCus is called, so callers that read nested fields need to check it first.
     */
    private LoginCusBean loginCus;
    /**
     * Held separately from loginCus; nothing here ties its cus_id to loginCus's id, so callers
     * that need the two to match must compare them.
     */
    private CusScoreBean cusScore;
    /**
     * Stored as text rather than a number, so any distance comparison must parse it and handle a
     * null or non-numeric value.
     */
    private String maxDistance;
    /**
     * Has the same name as a FilterInfoBean field but a different type, CusBalanceBean, which
     * carries an id, cus_id, del_flag and add_time alongside the balance.
     */
    private CusBalanceBean cusBalance;
    /**
     * Stored and returned unchanged; nothing here checks its format.
     */
    private String token;

    public LoginCusBean getLoginCus() {
        return loginCus;
    }

    public void setLoginCus(LoginCusBean loginCus) {
        this.loginCus = loginCus;
    }

    public CusScoreBean getCusScore() {
        return cusScore;
    }

    public void setCusScore(CusScoreBean cusScore) {
        this.cusScore = cusScore;
    }

    public String getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(String maxDistance) {
        this.maxDistance = maxDistance;
    }

    public CusBalanceBean getCusBalance() {
        return cusBalance;
    }

    public void setCusBalance(CusBalanceBean cusBalance) {
        this.cusBalance = cusBalance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * Static, so it can be created without a LoginInfoBean. The field names keep their
     * underscores, so any mapping done by field name or by accessor name must use these exact
     * spellings.
     */
    public static class LoginCusBean {


        private String id_card;
        private String city_code;
        private String real_name;
        private String device_no;
        private String refer_distince;
        private String province_code;
        /**
         * updLptTime is camelCase among snake_case fields, and so is alipayId below; renaming it
         * to match the rest would change its property name.
         */
        private String updLptTime;
        private String head;
        private String password;
        private String def_addr_id;
        /**
         * The only numeric field in this class; it reads 0 when it was never set.
         */
        private int id;
        /**
         * lat is kept as a String, like lng below, so any numeric use needs parsing and a null
         * check first.
         */
        private String lat;
        private String del_flag;
        private String phone_type;
        private String salt;
        private String lng;
        private String detail_address;
        private String is_verify;
        private String login_ip;
        private String gold_flag;
        private String push_strategy;
        /**
         * Stored as a String, so leading zeros or a plus sign are kept exactly as written.
         */
        private String phone;
        private String login_time;
        private String nick_name;
        private String district;
        private String service_types;
        private String add_time;

        /**
         * Set apart from the snake_case block and named in camelCase; FilterInfoBean.CusInfo has a
         * field with the same name and type.
         */
        private String alipayId;


        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getDevice_no() {
            return device_no;
        }

        public void setDevice_no(String device_no) {
            this.device_no = device_no;
        }

        public String getRefer_distince() {
            return refer_distince;
        }

        public void setRefer_distince(String refer_distince) {
            this.refer_distince = refer_distince;
        }

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public String getUpdLptTime() {
            return updLptTime;
        }

        public void setUpdLptTime(String updLptTime) {
            this.updLptTime = updLptTime;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getDef_addr_id() {
            return def_addr_id;
        }

        public void setDef_addr_id(String def_addr_id) {
            this.def_addr_id = def_addr_id;
        }

        /**
         * Returns 0, the int default, when setId was never called.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getPhone_type() {
            return phone_type;
        }

        public void setPhone_type(String phone_type) {
            this.phone_type = phone_type;
        }

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public String getIs_verify() {
            return is_verify;
        }

        public void setIs_verify(String is_verify) {
            this.is_verify = is_verify;
        }

        public String getLogin_ip() {
            return login_ip;
        }

        public void setLogin_ip(String login_ip) {
            this.login_ip = login_ip;
        }

        public String getGold_flag() {
            return gold_flag;
        }

        public void setGold_flag(String gold_flag) {
            this.gold_flag = gold_flag;
        }

        public String getPush_strategy() {
            return push_strategy;
        }

        public void setPush_strategy(String push_strategy) {
            this.push_strategy = push_strategy;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLogin_time() {
            return login_time;
        }

        public void setLogin_time(String login_time) {
            this.login_time = login_time;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getService_types() {
            return service_types;
        }

        public void setService_types(String service_types) {
            this.service_types = service_types;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getAlipayId() {
            return alipayId;
        }

        public void setAlipayId(String alipayId) {
            this.alipayId = alipayId;
        }
    }

    /**
     * Static nested holder for the score record. Its score is a double, while MainInfoBean keeps
     * its score as a String, so moving a value between the two needs a conversion.
     */
    public static class CusScoreBean {


        private String del_flag;
        /**
         * Reads 0.0 until it is set, so an unset score and a real zero look the same.
         */
        private double score;
        private String login_type;
        private int id;
        /**
         * cus_id is an int like id, and both read 0 if they are never set.
         */
        private int cus_id;
        private String add_time;

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getLogin_type() {
            return login_type;
        }

        public void setLogin_type(String login_type) {
            this.login_type = login_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCus_id() {
            return cus_id;
        }

        public void setCus_id(int cus_id) {
            this.cus_id = cus_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }

    /**
     * Static nested holder for the balance record. It repeats del_flag, id, cus_id and add_time
     * with the same types as CusScoreBean, but the two classes share no supertype, so each must be
     * handled through its own type.
     */
    public static class CusBalanceBean {


        /**
         * Reads 0.0 until it is set; setBalance stores any double exactly as given, including
         * negative values.
         */
        private double balance;
        private int id;
        private String del_flag;
        private int cus_id;
        private String add_time;

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getCus_id() {
            return cus_id;
        }

        public void setCus_id(int cus_id) {
            this.cus_id = cus_id;
        }
    }
}
