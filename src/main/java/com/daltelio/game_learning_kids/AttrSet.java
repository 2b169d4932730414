package com.daltelio.game_learning_kids;

/** Attribute set of a constraint's motion values, in the index order ConstraintSetParser maps. */
public final class AttrSet {
    public static final int[] CONSTRAINT_ATTRS = R.styleable.ConstraintMotion;

    private AttrSet() {
    }
}
