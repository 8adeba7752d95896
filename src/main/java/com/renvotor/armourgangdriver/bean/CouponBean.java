/*
 * Holds a coupon: a name, two amounts and a start and end time kept as raw strings.
 */
package com.renvotor.armourgangdriver.bean;

public class CouponBean {

    private String couponName;
    private double couponAmount;
    private double fullReducAmount;
    /**
     * The times are not parsed here, so any formatting happens where they are shown.
     */
    private String startTime;
    private String endTime;

    public String getCouponName() {
        return couponName;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getFullReducAmount() {
        return fullReducAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
