/*
 * Mutable holder for a single Preferences reference that callers assign and read.
 */
package com.daltelio.game_learning_kids;

public final class ConfigHolder2 {
    public Preferences config;
}
