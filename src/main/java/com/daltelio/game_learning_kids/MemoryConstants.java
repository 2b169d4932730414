package com.daltelio.game_learning_kids;

import libcore.io.Memory;

public abstract class MemoryConstants {
    public static final int DEFAULT_MODE;

    static {
        // Assigned in the static block, so other classes read it at runtime instead of inlining it
        // as a constant.
        DEFAULT_MODE = 0;
        // Resolves libcore's Memory class while this class initializes.
        Class<Memory> memoryClass = Memory.class;
    }
}
