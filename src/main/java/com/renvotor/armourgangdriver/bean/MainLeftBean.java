/*
 * Pairs an int icon with a name; both can be set.
 */
package com.renvotor.armourgangdriver.bean;

public class MainLeftBean {

    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
