package com.daltelio.game_learning_kids;

/**
 * Priority levels, highest first.
 */
public enum Priority {

    /**
     * Declaration order is the ranking: ordinal 0 is the highest priority.
     */
    IMMEDIATE,

    HIGH,

    NORMAL,

    LOW
}
