/*
 * Wraps a list of order records in one serializable container: the outer class only stores and
 * returns the List reference, and the nested static OrdersBean holds each record's fields behind
 * getter and setter pairs with no checks. Both classes implement Serializable without declaring
 * serialVersionUID, so Java derives each identifier from the class's structure. Adding, removing
 * or retyping a field changes that identifier, and bytes written under the earlier shape then fail
 * to deserialize. Serializing the outer object also requires the List placed in orders, and every
 * element, to be serializable. Several fields share names with OrderReceive but differ in type, so
 * values cannot be copied across without conversion.
 */
package com.renvotor.armourgangdriver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared constructor, orders starts null; iterating getOrders() before setOrders has run
 * throws NullPointerException rather than yielding an empty list.
 */
public class OrdersByPayBean implements Serializable {

    /**
     * The element type is the nested OrdersBean, not OrderReceive; the two are unrelated types
     * even where their field names overlap.
     */
    private List<OrdersBean> orders;

    /**
     * Returns the stored reference itself, so edits the caller makes to the returned list change
     * this bean's contents.
     */
    public List<OrdersBean> getOrders() {
        return orders;
    }

    /**
     * Keeps the caller's list without copying; later edits to that list show through getOrders,
     * and passing null makes getOrders return null.
     */
    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * Being static, it is created without an outer instance, e.g. new
     * OrdersByPayBean.OrdersBean(); String fields start null, ints 0 and doubles 0.0. Unlike
     * OrderReceive it has no real_name, subscribe_time, head, is_bargain, juli or typeId, but adds
     * platformPath.
     */
    public static class OrdersBean implements Serializable {

        private String order_no;
        private String msg;
        private String type_name;
        private String share_status;
        /**
         * An int here but a String in OrderReceive; when unset it reads 0, not null.
         */
        private int cus_tic_id;
        private String latitude;
        private String city_code;
        private double real_price;
        private String province_code;
        private int cus_id;
        private String order_addr;
        private String order_name;
        private String order_phone;
        /**
         * A String here and an int in OrderReceive; comparing it with a number means parsing, e.g.
         * Integer.parseInt("3") gives 3, while null or non-numeric text throws
         * NumberFormatException.
         */
        private String order_status;
        private String bus_del_flag;
        private String house_place;
        private String jd_time;
        private String visit_desc;
        private String pay_type;
        private String refund_reason;
        private int id;
        /**
         * A double here but a String in OrderReceive; first_pay_price and material_price stay
         * Strings in both classes.
         */
        private double time_price;
        private String first_pay_price;
        private String longitude;
        private int parent_type_id;
        private String del_flag;
        private int order_count;
        private int type_id;
        private double order_price;
        private String server_clean;
        private String finish_time;
        private String pay_time;
        private String material_price;
        private int grand_type_id;
        private String meet_time;
        private String order_source;
        /**
         * A String here and a double in OrderReceive, so arithmetic on it needs parsing and a null
         * check first.
         */
        private String clean_price;
        private int category;
        /**
         * An int here but a String in OrderReceive; an unset value reads 0.
         */
        private int business_id;
        private String add_time;
        private int addr_id;
        /**
         * A String here and an int in OrderReceive; it is independent of order_status, and neither
         * setter changes the other.
         */
        private String status;
        /**
         * platformPath has no counterpart in OrderReceive and, like the other Strings, stays null
         * until setPlatformPath runs.
         */
        private String platformPath;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getShare_status() {
            return share_status;
        }

        public void setShare_status(String share_status) {
            this.share_status = share_status;
        }

        public int getCus_tic_id() {
            return cus_tic_id;
        }

        public void setCus_tic_id(int cus_tic_id) {
            this.cus_tic_id = cus_tic_id;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public double getReal_price() {
            return real_price;
        }

        public void setReal_price(double real_price) {
            this.real_price = real_price;
        }

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public int getCus_id() {
            return cus_id;
        }

        public void setCus_id(int cus_id) {
            this.cus_id = cus_id;
        }

        public String getOrder_addr() {
            return order_addr;
        }

        public void setOrder_addr(String order_addr) {
            this.order_addr = order_addr;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getOrder_phone() {
            return order_phone;
        }

        public void setOrder_phone(String order_phone) {
            this.order_phone = order_phone;
        }

        /**
         * Returns the text as stored, which may be null; callers comparing it must use equals on a
         * non-null side, since == checks identity.
         */
        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getBus_del_flag() {
            return bus_del_flag;
        }

        public void setBus_del_flag(String bus_del_flag) {
            this.bus_del_flag = bus_del_flag;
        }

        public String getHouse_place() {
            return house_place;
        }

        public void setHouse_place(String house_place) {
            this.house_place = house_place;
        }

        public String getJd_time() {
            return jd_time;
        }

        public void setJd_time(String jd_time) {
            this.jd_time = jd_time;
        }

        public String getVisit_desc() {
            return visit_desc;
        }

        public void setVisit_desc(String visit_desc) {
            this.visit_desc = visit_desc;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(String refund_reason) {
            this.refund_reason = refund_reason;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getTime_price() {
            return time_price;
        }

        public void setTime_price(double time_price) {
            this.time_price = time_price;
        }

        public String getFirst_pay_price() {
            return first_pay_price;
        }

        public void setFirst_pay_price(String first_pay_price) {
            this.first_pay_price = first_pay_price;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getParent_type_id() {
            return parent_type_id;
        }

        public void setParent_type_id(int parent_type_id) {
            this.parent_type_id = parent_type_id;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public double getOrder_price() {
            return order_price;
        }

        public void setOrder_price(double order_price) {
            this.order_price = order_price;
        }

        public String getServer_clean() {
            return server_clean;
        }

        public void setServer_clean(String server_clean) {
            this.server_clean = server_clean;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getMaterial_price() {
            return material_price;
        }

        public void setMaterial_price(String material_price) {
            this.material_price = material_price;
        }

        public int getGrand_type_id() {
            return grand_type_id;
        }

        public void setGrand_type_id(int grand_type_id) {
            this.grand_type_id = grand_type_id;
        }

        public String getMeet_time() {
            return meet_time;
        }

        public void setMeet_time(String meet_time) {
            this.meet_time = meet_time;
        }

        public String getOrder_source() {
            return order_source;
        }

        public void setOrder_source(String order_source) {
            this.order_source = order_source;
        }

        public String getClean_price() {
            return clean_price;
        }

        public void setClean_price(String clean_price) {
            this.clean_price = clean_price;
        }

        /**
         * Returns null unless setPlatformPath has been called on this instance.
         */
        public String getPlatformPath() {
            return platformPath;
        }

        public void setPlatformPath(String platformPath) {
            this.platformPath = platformPath;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(int business_id) {
            this.business_id = business_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getAddr_id() {
            return addr_id;
        }

        public void setAddr_id(int addr_id) {
            this.addr_id = addr_id;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Stores the text unchecked; empty and null strings are both accepted and returned as
         * given.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
