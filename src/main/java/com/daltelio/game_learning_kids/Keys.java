/*
 * Holds one shared ActionListener2 built from three short string codes.
 */
package com.daltelio.game_learning_kids;

public abstract class Keys {
    public static final ActionListener2 keys = ActionListener2.of("nm", "mm", "hd");
}
