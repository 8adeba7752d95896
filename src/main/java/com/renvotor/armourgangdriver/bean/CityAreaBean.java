/*
 * Pairs an area name with its `adcode` string.
 */
package com.renvotor.armourgangdriver.bean;

public class CityAreaBean {

    private String name;
    private String adcode;

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }
}
