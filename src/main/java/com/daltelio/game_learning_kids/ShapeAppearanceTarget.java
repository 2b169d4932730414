/*
 * Lets callers hand a ShapeAppearanceModel to an implementing object.
 */
package com.daltelio.game_learning_kids;

public interface ShapeAppearanceTarget
{
    void setShapeAppearanceModel(final ShapeAppearanceModel p0);
}
