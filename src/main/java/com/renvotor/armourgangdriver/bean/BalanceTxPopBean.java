/*
 * Pairs a name with a boolean flag that starts false and implements Serializable; its only fields
 * are a String and a primitive, so Java serialization of an instance does not fail on a field.
 */
package com.renvotor.armourgangdriver.bean;

import java.io.Serializable;

public class BalanceTxPopBean implements Serializable{

    private String balanceName;

    private boolean balanceState;

    public String getBalanceName() {
        return balanceName;
    }

    public void setBalanceName(String balanceName) {
        this.balanceName = balanceName;
    }

    public boolean isBalanceState() {
        return balanceState;
    }

    public void setBalanceState(boolean balanceState) {
        this.balanceState = balanceState;
    }
}
