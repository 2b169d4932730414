/*
 * Abstract class that holds only the DEFAULT_FLAGS constant, zero, and fetches its class loader
 * once when loaded.
 */
package com.daltelio.game_learning_kids;

public abstract class ResourceFlags {
    public static final int DEFAULT_FLAGS = 0;

    static {
        ResourceFlags.class.getClassLoader();
    }
}
