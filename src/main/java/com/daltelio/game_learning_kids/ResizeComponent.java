package com.daltelio.game_learning_kids;

/**
 * A component placed at a fixed offset from the parent's begin (relativeBegin) or end
 * (relativeEnd), or at a fraction (multiplier) of its size; -1 means the offset is unset.
 * orientation 1 places it along the width.
 */
public abstract class ResizeComponent extends BaseComponent {
    public int orientation;
    public int relativeBegin = -1;
    public int relativeEnd = -1;
    public float multiplier = -1.0f;
}
