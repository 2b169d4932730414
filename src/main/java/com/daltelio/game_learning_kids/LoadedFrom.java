package com.daltelio.game_learning_kids;

/** Where a loaded image came from. */
public enum LoadedFrom {
    MEMORY,
    DISK,
    NETWORK
}
