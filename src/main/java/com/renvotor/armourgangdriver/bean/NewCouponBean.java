/*
 * Wraps a list of coupons under the key `list`.
 */
package com.renvotor.armourgangdriver.bean;

import java.util.List;

public class NewCouponBean {

    private List<CouponBean> list;

    public List<CouponBean> getList() {
        return list;
    }
}
