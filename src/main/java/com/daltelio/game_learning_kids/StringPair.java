package com.daltelio.game_learning_kids;

/** Two strings that belong together, like a library name and its version. */
public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
