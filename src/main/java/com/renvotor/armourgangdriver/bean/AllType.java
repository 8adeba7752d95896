/*
 * Groups child types under one type name, with a flag that subclass screens can set to mark all of
 * them selected.
 */
package com.renvotor.armourgangdriver.bean;

import java.io.Serializable;
import java.util.List;

public class AllType implements Serializable {

    private String type_name;
    private List<ChildrenType> childrens;
    /**
     * Only this flag has a setter; the name and the children list are read-only from outside.
     */
    private boolean allSelect;

    public String getType_name() {
        return type_name;
    }

    public List<ChildrenType> getChildrens() {
        return childrens;
    }

    public boolean isAllSelect() {
        return allSelect;
    }

    public void setAllSelect(boolean allSelect) {
        this.allSelect = allSelect;
    }
}
