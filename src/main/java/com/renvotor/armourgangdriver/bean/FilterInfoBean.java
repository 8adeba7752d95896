/*
 * Groups an Alipay id, a balance and a withdrawable amount in one object. Both holder types inside
 * it are non-static inner classes, so each one needs an enclosing FilterInfoBean before it can be
 * created.
 */
package com.renvotor.armourgangdriver.bean;

public class FilterInfoBean {


    private CusInfo cusInfo;
    private CusBalance cusBalance;
    // amount available to withdraw
    private double keti;

    public CusInfo getCusInfo() {
        return cusInfo;
    }

    public void setCusInfo(CusInfo cusInfo) {
        this.cusInfo = cusInfo;
    }

    public CusBalance getCusBalance() {
        return cusBalance;
    }

    public void setCusBalance(CusBalance cusBalance) {
        this.cusBalance = cusBalance;
    }

    public double getKeti() {
        return keti;
    }

    public void setKeti(double keti) {
        this.keti = keti;
    }

    /**
     * Not static: create it with outer.new CusInfo(), and each instance keeps a hidden reference
     * to the FilterInfoBean that made it.
     */
    public class CusInfo{
        private String alipayId;

        public String getAlipayId() {
            return alipayId;
        }

        public void setAlipayId(String alipayId) {
            this.alipayId = alipayId;
        }
    }

    /**
     * Also non-static, so the same enclosing-instance rule applies; balance reads 0.0 until it is
     * set.
     */
    public class CusBalance{
        private double balance;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }

}
