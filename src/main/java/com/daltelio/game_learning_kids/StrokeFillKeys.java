/*
 * Holds two key-name tables for JSON reading: one with the single name a, the other with fc, sc,
 * sw and t.
 */
package com.daltelio.game_learning_kids;

public abstract class StrokeFillKeys {

    public static final ActionListener2 NAME_KEYS = ActionListener2.of("a");

    public static final ActionListener2 FILL_STROKE_KEYS = ActionListener2.of("fc", "sc", "sw", "t");

}
