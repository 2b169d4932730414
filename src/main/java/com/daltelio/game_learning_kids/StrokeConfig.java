/*
 * Holds one parsed stroke as final fields set once in the constructor; nothing here reads or
 * checks them.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * A parsed stroke: color, opacity, width and dashes, line cap (1 butt, 2 round, 3 square), line
 * join (1 miter, 2 round, 3 bevel) and miter limit.
 */
public final class StrokeConfig {
    public final String name;
    public final AnimatableValueBase color;
    public final AnimatableValueBase opacity;
    public final AnimatableValueBase width;
    public final List dashPattern;
    public final AnimatableValueBase dashOffset;
    /**
     * Codes outside those in the class comment are stored as given, since nothing here checks
     * their range.
     */
    public final int capType;
    public final int joinType;
    public final float miterLimit;
    public final boolean hidden;

    /**
     * Arguments run name, dashOffset, dashPattern, then color, opacity and width, an order unlike
     * the fields, so a caller must match this list.
     */
    public StrokeConfig(String name, AnimatableValueBase dashOffset, List dashPattern, AnimatableValueBase color, AnimatableValueBase opacity, AnimatableValueBase width, int capType, int joinType, float miterLimit, boolean hidden) {
        this.name = name;
        this.dashOffset = dashOffset;
        this.dashPattern = dashPattern;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }
}
