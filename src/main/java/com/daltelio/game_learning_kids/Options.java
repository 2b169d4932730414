/*
 * Holds two settings with defaults: scale 5 and enabled true.
 */
package com.daltelio.game_learning_kids;

public final class Options {
    public float scale = 5f;

    public boolean enabled = true;
}
