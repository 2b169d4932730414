package com.daltelio.game_learning_kids;

import libcore.io.Memory;

/**
 * Loading this class resolves libcore.io.Memory. DEFAULT_VALUE is always 0.
 */
public abstract class MemoryAccess {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Resolves libcore.io.Memory as soon as this class is initialized.
        Class<Memory> c = Memory.class;
    }

    public static Class getMemoryClass() {
        return libcore.io.Memory.class;
    }
}
