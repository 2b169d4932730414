/*
 * Wraps a single raw HashMap that callers read and fill directly.
 */
package com.daltelio.game_learning_kids;

import java.util.HashMap;

public final class TypedRegistry {
    public final HashMap registry = new HashMap();
}
