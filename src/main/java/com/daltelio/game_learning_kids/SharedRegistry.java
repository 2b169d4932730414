/*
 * Holds a single static, raw-typed HashSet shared across the application.
 */
package com.daltelio.game_learning_kids;

import java.util.HashSet;

public final class SharedRegistry {
    public static final HashSet registry = new HashSet();
}
