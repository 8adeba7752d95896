package com.renvotor.armourgangdriver.indexablerv;

/**
 * 可按拼音索引的数据。
 */
public interface IndexableEntity {
    /** 用来排序、分组的文字（如城市名） */
    String getFieldIndexBy();

    /** 排序时算出的拼音 */
    void setFieldPinyinIndexBy(String pinyin);
}
