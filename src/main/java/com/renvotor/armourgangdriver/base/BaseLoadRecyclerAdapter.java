/*
 * Adds no behaviour to `BaseRecyclerAdapter`; it passes 0 as the mode and leaves paging to the
 * page.
 */
package com.renvotor.armourgangdriver.base;

import android.content.Context;

/**
 * 分页列表的适配器；分页由页面的刷新控件完成。
 */
public abstract class BaseLoadRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    public BaseLoadRecyclerAdapter(Context context) {
        super(context, 0);
    }
}
