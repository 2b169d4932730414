/*
 * Drives the end icon's fade or zoom: on each animator frame, the animated value is copied onto
 * the host's endIconView, either as its alpha or as a uniform scale.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;

public final class AlphaScaleListener implements ValueAnimator.AnimatorUpdateListener {

    // 0 animates the icon's alpha, any other value its scale
    public final int kind;
    public final ClearIconDelegate host;

    public AlphaScaleListener(ClearIconDelegate host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                // The cast requires the animator to produce Float values, as a float animator
                // does; any other value type throws ClassCastException.
                float value = (float) animation.getAnimatedValue();
                this.host.endIconView.setAlpha(value);
                break;
            default:
                float scale = (float) animation.getAnimatedValue();
                // The same value goes to both axes, so the icon keeps its proportions while it
                // grows or shrinks.
                this.host.endIconView.setScaleX(scale);
                this.host.endIconView.setScaleY(scale);
                break;
        }
    }
}
