/*
 * Holds constant state for ConstantStateDrawable. A state built from a source shares that source's
 * animatedState and transformState objects, while one built without a source creates new ones.
 * mutate replaces both references with clones. newDrawable builds a drawable over this state,
 * passing null resources or the given ones.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends IndexedResourceSet {
    public static final int DEFAULT_VALUE = 0;

    public ObjectStack transformState;

    public DrawableConstantState(DrawableConstantState source, ConstantStateDrawable drawables, Resources res) {
        super(source, drawables, res);

        if (source != null) {
            this.animatedState = source.animatedState;
            this.transformState = source.transformState;
        } else {
            this.animatedState = new AnimatedStateMap();
            this.transformState = new ObjectStack();
        }
    }

    public AnimatedStateMap animatedState;

    @Override
    public final void mutate() {
        this.animatedState = this.animatedState.clone();
        this.transformState = this.transformState.clone();
    }

    @Override
    public final Drawable newDrawable() {
        return new ConstantStateDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new ConstantStateDrawable(this, res);
    }
}
