/*
 * Immutable pair of two strings, both set once at construction.
 */
package com.daltelio.game_learning_kids;

public final class LabelPair {
    public final String first;
    public final String second;

    public LabelPair(String str, String str2, String str3) {
        this.first = str;
        this.second = str3;
    }
}
