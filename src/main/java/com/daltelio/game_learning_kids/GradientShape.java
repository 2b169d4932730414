package com.daltelio.game_learning_kids;

/**
 * How a gradient spreads: along a line or out from a center.
 */
public enum GradientShape {
    LINEAR,
    RADIAL
}
