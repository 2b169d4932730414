package com.daltelio.game_learning_kids;

/** The kind of a gradient fill: along a line, or outward from a centre. */
public enum GradientType {
    LINEAR,
    RADIAL
}
