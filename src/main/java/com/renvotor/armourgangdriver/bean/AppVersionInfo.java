/*
 * Carries an update record of a download location, two int fields and a description, with plain
 * accessors and no checks; mandatoryUpdate is an int rather than a boolean and reads 0 until set.
 */
package com.renvotor.armourgangdriver.bean;

public class AppVersionInfo {

    private String apkUrl;
    private int value;
    private int mandatoryUpdate;
    private String desc;

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMandatoryUpdate() {
        return mandatoryUpdate;
    }

    public void setMandatoryUpdate(int mandatoryUpdate) {
        this.mandatoryUpdate = mandatoryUpdate;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
