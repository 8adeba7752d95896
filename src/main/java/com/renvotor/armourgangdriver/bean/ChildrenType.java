/*
 * Holds one child type with an id, a name and a selection flag that can be toggled.
 */
package com.renvotor.armourgangdriver.bean;

import java.io.Serializable;

public class ChildrenType implements Serializable {

    private int id;
    private String type_name;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The only setter, so selection is the one value screens change.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
