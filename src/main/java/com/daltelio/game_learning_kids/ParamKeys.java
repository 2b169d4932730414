/*
 * Holds one shared ActionListener2 built from three short key strings.
 */
package com.daltelio.game_learning_kids;

public abstract class ParamKeys {
    public static final ActionListener2 KEYS = ActionListener2.of("nm", "hd", "it");
}
