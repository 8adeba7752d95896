/*
 * Holds one car type name in a Serializable object, so it can pass through standard Java
 * serialization.
 */
package com.renvotor.armourgangdriver.bean;

import java.io.Serializable;

public class CarTypeSelectBean implements Serializable {

    private String CarTypeName;

    public String getCarTypeName() {
        return CarTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        // The field is spelled CarTypeName with a capital C, so this assignment needs no this
        // prefix to tell it apart from the parameter.
        CarTypeName = carTypeName;
    }
}
