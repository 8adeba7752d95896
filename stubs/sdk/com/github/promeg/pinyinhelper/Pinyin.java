/*
 * Stand-in for TinyPinyin's Pinyin: hands on to Android's ICU transliterator
 * ("Han-Latin; Latin-ASCII") for the pinyin of Chinese characters, upper-case and without tones
 * as TinyPinyin gives them; the words of the dictionaries given to init (e.g. city names) are
 * read from the dictionaries first.
 */
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Pinyin {
    private static Transliterator transliterator;
    private static List<PinyinDict> dicts = new ArrayList<>();

    private Pinyin() {
    }

    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        private Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }

    public static Config newConfig() {
        return new Config();
    }

    public static synchronized void init(Config config) {
        dicts = config == null ? new ArrayList<>() : new ArrayList<>(config.dicts);
    }

    private static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** The upper-case pinyin of a Chinese character; any other character as it is. */
    private static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        return transliterate(String.valueOf(c));
    }

    /**
     * The pinyin of each character, dictionary words first, joined by separator; other
     * characters stay as they are.
     */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        List<String> parts = new ArrayList<>();
        int i = 0;
        while (i < str.length()) {
            String[] word = longestWord(str, i);
            if (word != null) {
                for (String syllable : word) {
                    parts.add(syllable);
                }
                i += word.length;
            } else {
                parts.add(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return String.join(separator == null ? "" : separator, parts);
    }

    /** The pinyin of the longest dictionary word starting at index start, or null. */
    private static synchronized String[] longestWord(String str, int start) {
        String[] best = null;
        int bestLength = 0;
        for (PinyinDict dict : dicts) {
            for (String word : dict.words()) {
                if (word.length() > bestLength && str.startsWith(word, start)) {
                    String[] pinyin = dict.toPinyin(word);
                    if (pinyin != null && pinyin.length == word.length()) {
                        best = pinyin;
                        bestLength = word.length();
                    }
                }
            }
        }
        return best;
    }

    private static synchronized String transliterate(String text) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).trim().toUpperCase(Locale.ROOT);
    }
}
