/*
 * Stand-in for TinyPinyin's Chinese city lexicon (CnCityDict): a small dictionary of city names
 * whose characters are read differently in the name than alone (e.g. 长沙 CHANG SHA, 重庆 CHONG
 * QING), for Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(context))).
 */
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This stub knows only the nineteen names added below, while TinyPinyin's city lexicon covers far
 * more cities; any other word falls back in Pinyin to reading each character alone.
 */
public final class CnCityDict implements PinyinDict {
    private static CnCityDict instance;

    private final Map<String, String[]> words = new HashMap<>();

    private CnCityDict() {
        add("重庆", "CHONG QING");
        add("长沙", "CHANG SHA");
        add("长春", "CHANG CHUN");
        add("长治", "CHANG ZHI");
        add("长丰", "CHANG FENG");
        add("厦门", "XIA MEN");
        add("蚌埠", "BENG BU");
        add("六安", "LU AN");
        add("亳州", "BO ZHOU");
        add("丽水", "LI SHUI");
        add("丽江", "LI JIANG");
        add("乐山", "LE SHAN");
        add("东莞", "DONG GUAN");
        add("番禺", "PAN YU");
        add("台州", "TAI ZHOU");
        add("朝阳", "CHAO YANG");
        add("蔚县", "YU XIAN");
        add("铅山", "YAN SHAN");
        add("单县", "SHAN XIAN");
    }

    private void add(String word, String pinyin) {
        words.put(word, pinyin.split(" "));
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) {
            instance = new CnCityDict();
        }
        return instance;
    }

    @Override
    public Set<String> words() {
        return Collections.unmodifiableSet(words.keySet());
    }

    @Override
    public String[] toPinyin(String word) {
        String[] pinyin = words.get(word);
        return pinyin == null ? null : pinyin.clone();
    }
}
