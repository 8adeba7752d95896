/*
 * Stand-in for TinyPinyin's PinyinDict: a dictionary of words whose pinyin differs from the
 * characters read one by one (the type Pinyin.Config.with takes).
 */
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {
    Set<String> words();

    /** The upper-case pinyin of each character of the word. */
    String[] toPinyin(String word);
}
