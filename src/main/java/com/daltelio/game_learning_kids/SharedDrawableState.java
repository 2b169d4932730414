/*
 * Constant state for drawables: both newDrawable variants return a new DrawableInstance bound to
 * this state and ignore any resources.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class SharedDrawableState extends Drawable.ConstantState {
    public final DrawableData state;

    public SharedDrawableState(DrawableData data) {
        this.state = data;
    }

    @Override
    public final Drawable newDrawable() {
        return new DrawableInstance(this);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new DrawableInstance(this);
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 declares that no configuration change affects drawables made from this
        // state.
        return 0;
    }
}
