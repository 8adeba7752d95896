/*
 * Groups one month's money entries: a month label, a total and a list of log entries, each a
 * nested bean with ids, an amount, type text and an order number. The total is a stored field, not
 * computed. If the list holds entries of 12.5 and 7.5 and setTmoney is never called, getTmoney
 * still returns 0.0. The list is stored and returned by reference, so edits made through the
 * getter change this object's list.
 */
package com.renvotor.armourgangdriver.bean;

import java.util.List;

public class BalanceBean {
    private String month;
    private double tmoney;
    /**
     * Null until set, so callers must check before iterating; a null list and an empty list are
     * different states here.
     */
    private List<DisburseLogListBean> disburseLogList;


    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getTmoney() {
        return tmoney;
    }

    public void setTmoney(double tmoney) {
        this.tmoney = tmoney;
    }

    public List<DisburseLogListBean> getDisburseLogList() {
        return disburseLogList;
    }

    public void setDisburseLogList(List<DisburseLogListBean> disburseLogList) {
        this.disburseLogList = disburseLogList;
    }

    /**
     * Static nested; instances need no BalanceBean and hold no reference to the one containing
     * them.
     */
    public static class DisburseLogListBean {

        private int id;
        private int business_id;
        private String add_time;
        private String from_type;
        private String del_flag;
        private String type_name;
        /**
         * Double, so summing entries can be off in the last digit; round before display or
         * comparison.
         */
        private double money;
        private String dis_type;
        /**
         * An int that reads 0 when unset; the class gives its values no meaning.
         */
        private int handle;
        /**
         * A String while id and business_id are ints; compare it with equals, not ==.
         */
        private String order_no;

        public String getFrom_type() {
            return from_type;
        }

        public void setFrom_type(String from_type) {
            this.from_type = from_type;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getDis_type() {
            return dis_type;
        }

        public void setDis_type(String dis_type) {
            this.dis_type = dis_type;
        }

        public int getHandle() {
            return handle;
        }

        public void setHandle(int handle) {
            this.handle = handle;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

    }
}
