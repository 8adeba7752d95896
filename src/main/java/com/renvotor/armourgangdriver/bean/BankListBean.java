/*
 * Describes one bank account entry; the id is read-only and the name, account and state can be
 * changed.
 */
package com.renvotor.armourgangdriver.bean;

import java.io.Serializable;

public class BankListBean implements Serializable {

    /**
     * Getter only, so the id cannot be changed from outside.
     */
    private int id;
    private String bank_name;
    private String bank_account;
    /**
     * A boolean with a setter, so screens can toggle it locally.
     */
    private boolean balanceTxState;

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public boolean isBalanceTxState() {
        return balanceTxState;
    }

    public void setBalanceTxState(boolean balanceTxState) {
        this.balanceTxState = balanceTxState;
    }
}
