package com.daltelio.game_learning_kids;

public abstract class StringExtKt extends AbstractMessageBase {
    public static boolean startsWith(String str, String str2) {
        AppUtils.checkParameterNotNull(str, "<this>");
        return str.startsWith(str2);
    }

    public static boolean contains(String str, String str2) {
        return str.indexOf(str2, 0) >= 0;
    }

    public static final boolean equalsIgnoreCaseSafe(String str, String str2) {
        if (str == null) {
            return str2 == null;
        }
        return str.equalsIgnoreCase(str2);
    }

    public static int indexOfDot(String str, int i, int i2) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        return str.indexOf(46, i);
    }
}
