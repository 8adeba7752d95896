/*
 * Pairs a UserInfoBean with a free-form string value so that both travel as one object. The
 * constructor sets both, and each can be read or replaced on its own.
 */
package com.renvotor.armourgangdriver.view.eventbus;

import com.renvotor.armourgangdriver.bean.UserInfoBean;

public class UserInfoBus {

    /**
     * Neither argument is checked, so either may be null.
     */
    public UserInfoBus(UserInfoBean userInfoBean, String value) {
        this.userInfoBean = userInfoBean;
        this.value = value;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private UserInfoBean userInfoBean;
    private String value;
}
