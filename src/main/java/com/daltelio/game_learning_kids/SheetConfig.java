/*
 * A TypeUtils subclass whose constructor keeps none of its three arguments.
 */
package com.daltelio.game_learning_kids;

public final class SheetConfig extends TypeUtils {

    public SheetConfig(boolean enabled, int first, int second) {
    }
}
