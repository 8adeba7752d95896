/*
 * One immutable row of the grouped index list: either a letter title or a data row.
 */
package com.renvotor.armourgangdriver.indexablerv;

/**
 * 索引列表的一行：字母标题，或一条数据。
 */
public class EntityWrapper<T> {
    private final String index;
    private final String pinyin;
    private final T data;
    private final int originalPosition;

    /** 字母标题行 */
    EntityWrapper(String index) {
        // Title rows carry no pinyin, no data and position -1. isTitle depends only on data being
        // null, so a data row built with null data would also count as a title.
        this(index, null, null, -1);
    }

    /** 数据行；originalPosition 为数据在 setDatas 列表里的位置 */
    EntityWrapper(String index, String pinyin, T data, int originalPosition) {
        this.index = index;
        this.pinyin = pinyin;
        this.data = data;
        this.originalPosition = originalPosition;
    }

    /** 所属字母：A–Z 或 # */
    public String getIndex() {
        return index;
    }

    public String getPinyin() {
        return pinyin;
    }

    public T getData() {
        return data;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public boolean isTitle() {
        return data == null;
    }
}
