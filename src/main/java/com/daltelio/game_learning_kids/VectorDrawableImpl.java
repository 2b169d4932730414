/*
 * Forwards constant state and mutation to the wrapped platform drawable when one is set; without
 * one, getConstantState gives null and mutate only returns this.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.Drawable;

/**
 * A vector image drawn by the platform VectorDrawable it wraps.
 */
public final class VectorDrawableImpl extends WrappedVectorDrawable {
    @Override
    public final ConstantState getConstantState() {
        return vectorDrawable == null ? null : new VectorDrawableConstantState(vectorDrawable.getConstantState());
    }

    @Override
    public final Drawable mutate() {
        if (vectorDrawable != null) {
            vectorDrawable.mutate();
        }
        return this;
    }
}
