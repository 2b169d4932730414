/*
 * Redraws the target view on each animation frame while the animator's integer value is at most
 * 10, and stops invalidating once the value passes 10.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.view.View;

public final class InvalidateOnUpdateListener2
implements ValueAnimator.AnimatorUpdateListener {
    public final ArrowBalloonView target;
    public final int mode;

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        int currentMode = this.mode;
        View view = this.target;
        // Mode 0 and any other mode apply the same test. getAnimatedValue is cast to Integer, so
        // the animator must produce int values.
        switch (currentMode) {
            case 0: {
                if ((Integer)anim.getAnimatedValue() > 10) return;
                view.invalidate();
                return;
            }
        }
        if ((Integer)anim.getAnimatedValue() > 10) return;
        view.invalidate();
    }

    public InvalidateOnUpdateListener2(ArrowBalloonView gameView, int mode) {
        this.mode = mode;
        this.target = gameView;
    }
}
