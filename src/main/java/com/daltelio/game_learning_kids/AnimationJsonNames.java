/*
 * Holds one shared constant, NAMES, built once from six short strings.
 */
package com.daltelio.game_learning_kids;

public abstract class AnimationJsonNames
{
    public static final ActionListener2 NAMES = ActionListener2.of("s", "e", "o", "nm", "m", "hd");
}
