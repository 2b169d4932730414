/*
 * Holds a zero default flags value; the static block keeps nothing.
 */
package com.daltelio.game_learning_kids;

public abstract class Defaults {

    public static final int DEFAULT_FLAGS = 0;

    static {
        Defaults.class.getClassLoader();
    }

}
