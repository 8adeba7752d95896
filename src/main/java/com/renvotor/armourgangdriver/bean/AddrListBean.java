/*
 * Wraps a list of address rows under the key `rows`.
 */
package com.renvotor.armourgangdriver.bean;

import java.util.List;

public class AddrListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /** 地址行，字段同 AddrListChooseBean（编辑时按它传给 MapUserAct） */
    public static class RowsBean extends AddrListChooseBean {
    }
}
