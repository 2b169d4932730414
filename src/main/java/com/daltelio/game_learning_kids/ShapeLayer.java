/*
 * Subclasses WorkInfoBase by passing a ShapeParams object's three fields to the parent
 * constructor.
 */
package com.daltelio.game_learning_kids;

public final class ShapeLayer extends WorkInfoBase {
    public ShapeLayer(ShapeParams params) {
        super(params.first, params.second, params.third);
    }
}
