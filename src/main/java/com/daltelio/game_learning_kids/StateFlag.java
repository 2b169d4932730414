/*
 * Mutable holder for one boolean flag, false until it is set.
 */
package com.daltelio.game_learning_kids;

public final class StateFlag {
    public boolean active;
}
