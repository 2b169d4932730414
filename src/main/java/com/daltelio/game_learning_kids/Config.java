package com.daltelio.game_learning_kids;

/**
 * The configuration that a ConfigRecord carries. ConfigRecord only holds a reference to it; no
 * code reads it.
 */
public final class Config {
}
