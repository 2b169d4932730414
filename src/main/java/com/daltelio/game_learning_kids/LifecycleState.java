/*
 * Five lifecycle stages whose ordinal order runs from DESTROYED up to RESUMED.
 */
package com.daltelio.game_learning_kids;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
