package com.daltelio.game_learning_kids;

/**
 * The drawing part of a GameState: a size value, an int property, the pivot ratio and the
 * elevation.
 */
public final class RenderStateData {
    public float dimension = 0.0f;
    public int intValue = 0;
    public float pivotRatio = 0.5f;
    public float elevation = 0.0f;
}
