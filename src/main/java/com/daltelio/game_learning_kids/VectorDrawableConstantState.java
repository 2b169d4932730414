/*
 * Wraps a platform ConstantState so that each drawable built from it is a VectorDrawableImpl
 * holding a new VectorDrawable from the wrapped state. Theme and configuration queries are passed
 * straight to the wrapped state.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableConstantState extends Drawable.ConstantState
{
    public final Drawable.ConstantState wrappedState;

    public VectorDrawableConstantState(Drawable.ConstantState constantState)
    {
        // The state is stored without copying, and every factory method below delegates to it.
        wrappedState = constantState;
    }

    @Override
    public final boolean canApplyTheme()
    {
        return wrappedState.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations()
    {
        return wrappedState.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable()
    {
        WrappedVectorDrawable drawable = new VectorDrawableImpl();
        // The cast needs the wrapped state to produce a VectorDrawable; any other drawable type
        // throws ClassCastException.
        drawable.vectorDrawable = (VectorDrawable) wrappedState.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources)
    {
        WrappedVectorDrawable drawable = new VectorDrawableImpl();
        // Resources go to the wrapped state, so the inner drawable is built against them and the
        // wrapper only holds the result.
        drawable.vectorDrawable = (VectorDrawable) wrappedState.newDrawable(resources);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme)
    {
        WrappedVectorDrawable drawable = new VectorDrawableImpl();
        // Here the theme is passed on as well, so themed attributes are resolved inside the
        // wrapped VectorDrawable.
        drawable.vectorDrawable = (VectorDrawable) wrappedState.newDrawable(resources, theme);
        return drawable;
    }
}
