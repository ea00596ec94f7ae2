/*
 * Stand-in for ML Kit's LanguageIdentifier (no model here): the language is read from the writing
 * system that most letters of the text use, for the scripts that one language owns (ja, ko, ru,
 * el, he, ar, hi, th, zh); Latin text and anything else is "und", ML Kit's answer for "unknown".
 */
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

public class LanguageIdentifier implements Closeable {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    public Task<String> identifyLanguage(String text) {
        return Tasks.forResult(identify(text));
    }

    public static String identify(String text) {
        Map<String, Integer> counts = new HashMap<>();
        boolean kana = false;
        int letters = 0;
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            i += Character.charCount(c);
            if (!Character.isLetter(c)) {
                continue;
            }
            letters++;
            Character.UnicodeScript script = Character.UnicodeScript.of(c);
            kana |= script == Character.UnicodeScript.HIRAGANA || script == Character.UnicodeScript.KATAKANA;
            String tag = tagOf(script);
            if (tag != null) {
                counts.merge(tag, 1, Integer::sum);
            }
        }
        String best = UNDETERMINED_LANGUAGE_TAG;
        int bestCount = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getValue() > bestCount) {
                best = e.getKey();
                bestCount = e.getValue();
            }
        }
        if (bestCount * 2 <= letters) {
            return UNDETERMINED_LANGUAGE_TAG;
        }
        // Japanese mixes kana with Han characters.
        return kana && best.equals("zh") ? "ja" : best;
    }

    private static String tagOf(Character.UnicodeScript script) {
        switch (script) {
            case HIRAGANA:
            case KATAKANA:
                return "ja";
            case HANGUL:
                return "ko";
            case HAN:
                return "zh";
            case CYRILLIC:
                return "ru";
            case GREEK:
                return "el";
            case HEBREW:
                return "he";
            case ARABIC:
                return "ar";
            case DEVANAGARI:
                return "hi";
            case THAI:
                return "th";
            default:
                return null;
        }
    }

    @Override
    public void close() {
    }
}
