package com.daltelio.game_learning_kids;

/** Attribute set of one constraint of a constraint set. */
public final class StyleableAttrs {
    public static final int[] constraintLayoutAttrs = R.styleable.ConstraintSet;

    private StyleableAttrs() {
    }
}
