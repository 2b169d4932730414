/*
 * Plain mutable holder for three boolean flags and an int counter.
 */
package com.daltelio.game_learning_kids;

public final class ConfigFlags {
    public boolean active;
    public int counter;
    public boolean pending;
    public boolean closed;
}
