/*
 * Wraps a list of choosable addresses under the key `rows`.
 */
package com.renvotor.armourgangdriver.bean;

import java.util.List;

public class AddrListChooseBeans {

    private List<AddrListChooseBean> rows;

    public List<AddrListChooseBean> getRows() {
        return rows;
    }
}
