/*
 * isBlank treats null, empty and whitespace-only strings alike.
 */
package com.daltelio.game_learning_kids;

import java.util.regex.Pattern;

public abstract class StringChecks {
    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }

    public static boolean isBlank(String str) {
        // trim only strips characters up to U+0020, so other Unicode spaces count as content.
        return str == null || str.trim().isEmpty();
    }
}
