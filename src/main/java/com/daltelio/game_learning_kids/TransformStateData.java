package com.daltelio.game_learning_kids;

/**
 * The transform part of a GameState: rotations, scales, pivot, translations and elevation.
 */
public final class TransformStateData {
    public float rotation = 0.0f;
    public float rotationX = 0.0f;
    public float rotationY = 0.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float pivotX = Float.NaN;
    public float pivotY = Float.NaN;
    public int pivotTarget = -1;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public boolean applyElevation = false;
    public float elevation = 0.0f;
}
