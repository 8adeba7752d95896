/*
 * Wraps a nested balance object whose only value is a float `total`.
 */
package com.renvotor.armourgangdriver.bean;

public class BusinessBalanceBean {

    private BalanceBean balance;

    public BalanceBean getBalance() {
        return balance;
    }

    public static class BalanceBean {

        private float total;

        public float getTotal() {
            return total;
        }
    }
}
