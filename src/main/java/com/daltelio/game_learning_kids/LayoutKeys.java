/*
 * Holds one shared ActionListener2 built from five short string keys.
 */
package com.daltelio.game_learning_kids;

public abstract class LayoutKeys {
    public static final ActionListener2 KEYS = ActionListener2.of("nm", "p", "s", "r", "hd");
}
