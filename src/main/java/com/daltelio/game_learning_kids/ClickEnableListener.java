/*
 * Makes the target view clickable when the animation it listens to ends. Mode 0, mode 1 and any
 * other mode take the same action. The start and repeat callbacks do nothing, so target keeps
 * whatever clickable state it had until the end.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

public final class ClickEnableListener implements Animation.AnimationListener {
    public final View target;

    public final int mode;

    public ClickEnableListener(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                target.setClickable(true);
                break;
            case 1:
                target.setClickable(true);
                break;
            default:
                target.setClickable(true);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
