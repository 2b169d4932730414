/*
 * Shared drawable state that hands out independent copies. newDrawable builds a new state whose
 * AnimatedDrawable comes from the source drawable's own newDrawable, keeps the mutated flag, and
 * wraps the result in a ConstantStateDrawable. No changing configurations are reported.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.Drawable;

public final class ConstantDrawableState extends Drawable.ConstantState {
    public final AnimatedDrawable drawable;
    public boolean mutated;

    public ConstantDrawableState(AnimatedDrawable animatedDrawable) {
        this.drawable = animatedDrawable;
        this.mutated = false;
    }

    @Override
    public final Drawable newDrawable() {
        return new ConstantStateDrawable(new ConstantDrawableState(this));
    }

    public ConstantDrawableState(ConstantDrawableState constantDrawableState) {
        this.drawable = (AnimatedDrawable) constantDrawableState.drawable.sourceDrawable.newDrawable();
        this.mutated = constantDrawableState.mutated;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }
}
