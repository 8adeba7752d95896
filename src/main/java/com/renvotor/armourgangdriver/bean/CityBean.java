/*
 * Holds a city and plugs it into the indexable list. The index library gets the city name as the
 * text to index by and hands back its pinyin.
 */
package com.renvotor.armourgangdriver.bean;

import com.renvotor.armourgangdriver.indexablerv.IndexableEntity;

public class CityBean implements IndexableEntity {

    private String province_code;
    private String city_code;
    private String city_name;
    /**
     * `transient` keeps the pinyin out of Java serialization; this class stores it but never reads
     * it.
     */
    private transient String pinyin;

    public String getProvince_code() {
        return province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public String getFieldIndexBy() {
        // Indexing is done on the city name, so a null name reaches the index library as null.
        return city_name;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
