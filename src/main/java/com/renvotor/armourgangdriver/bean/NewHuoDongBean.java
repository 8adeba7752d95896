/*
 * Holds a title, an image string and a creation time string, with getters only.
 */
package com.renvotor.armourgangdriver.bean;

public class NewHuoDongBean {

    private String advertTitle;
    private String advertImg;
    private String createTime;

    public String getAdvertTitle() {
        return advertTitle;
    }

    public String getAdvertImg() {
        return advertImg;
    }

    public String getCreateTime() {
        return createTime;
    }
}
