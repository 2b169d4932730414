package com.daltelio.game_learning_kids;

/**
 * The mask of a button background on devices without ripples: the shape of the given state,
 * tinted with the ripple colors for the pressed state.
 */
public final class WrappedDrawable extends ConstantStateDrawable {
    public WrappedDrawable(ConstantDrawableState state) {
        super(state);
    }
}
