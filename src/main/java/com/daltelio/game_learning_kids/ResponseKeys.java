/*
 * Holds one shared constant, KEYS, built from five short key strings.
 */
package com.daltelio.game_learning_kids;

public abstract class ResponseKeys {
    public static final ActionListener2 KEYS = ActionListener2.of("nm", "c", "o", "tr", "hd");
}
