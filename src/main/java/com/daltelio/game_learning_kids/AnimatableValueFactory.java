package com.daltelio.game_learning_kids;

/**
 * A parsed value of a shape (color, opacity, path) from which its animation is built.
 */
public interface AnimatableValueFactory extends KeyframeSource {
}
