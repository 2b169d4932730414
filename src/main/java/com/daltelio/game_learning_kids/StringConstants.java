/*
 * Holds one constant, TAG, a fixed string other code can refer to.
 */
package com.daltelio.game_learning_kids;

/**
 * Shared strings.
 */
public abstract class StringConstants {
    public static final String TAG = "Picasso";
}
