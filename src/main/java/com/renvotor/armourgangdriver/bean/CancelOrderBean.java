/*
 * Pairs a reason text with a boolean flag through plain accessors. The explicit false initializer
 * gives the same value the default would, and the class is not Serializable.
 */
package com.renvotor.armourgangdriver.bean;

public class CancelOrderBean {

    private String reasonName;

    private boolean reasonState = false;

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public boolean isReasonState() {
        return reasonState;
    }

    public void setReasonState(boolean reasonState) {
        this.reasonState = reasonState;
    }
}
