/*
 * Abstract base with nothing but a public no-argument constructor.
 */
package com.daltelio.game_learning_kids;

public abstract class PlaceholderBase2 {
    public PlaceholderBase2() {
    }
}
