/*
 * Lets a wrapper drawable be recreated from a shared base state. Configuration and theme queries
 * go straight to the base. Each newDrawable variant builds a fresh WrapperDrawable, gives it a new
 * drawable from the base state and registers the wrapper's callback on that inner drawable. The
 * three variants differ only in whether resources and a theme are passed to the base.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedDrawableState extends Drawable.ConstantState {
    public final Drawable.ConstantState baseState;

    public WrappedDrawableState(Drawable.ConstantState param1baseState) {
        this.baseState = param1baseState;
    }

    @Override
    public final int getChangingConfigurations() {
        return this.baseState.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        // The callback is set before returning, so the inner drawable reports to this new
        // wrapper's callback from the start.
        WrapperDrawable obj = new WrapperDrawable(null);
        ((WrappedVectorDrawable) obj).wrappedDrawable = this.baseState.newDrawable();
        ((WrappedVectorDrawable) obj).wrappedDrawable.setCallback(obj.callback);
        return obj;
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        WrapperDrawable obj = new WrapperDrawable(null);
        ((WrappedVectorDrawable) obj).wrappedDrawable = this.baseState.newDrawable(res);
        ((WrappedVectorDrawable) obj).wrappedDrawable.setCallback(obj.callback);
        return obj;
    }

    @Override
    public final Drawable newDrawable(Resources res, Resources.Theme theme) {
        WrapperDrawable obj = new WrapperDrawable(null);
        ((WrappedVectorDrawable) obj).wrappedDrawable = this.baseState.newDrawable(res, theme);
        ((WrappedVectorDrawable) obj).wrappedDrawable.setCallback(obj.callback);
        return obj;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.baseState.canApplyTheme();
    }
}
