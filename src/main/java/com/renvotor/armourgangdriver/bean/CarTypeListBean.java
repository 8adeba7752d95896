/*
 * Holds a car type name, an identifier and a read-only `choose` flag.
 */
package com.renvotor.armourgangdriver.bean;

public class CarTypeListBean {

    private String typeName;
    private String typeIdent;
    private boolean choose;

    public String getTypeName() {
        return typeName;
    }

    public String getTypeIdent() {
        return typeIdent;
    }

    public boolean isChoose() {
        return choose;
    }
}
