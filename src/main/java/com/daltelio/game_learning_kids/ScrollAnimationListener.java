/*
 * Animator update listener that scrolls one of three IceCreamShopActivity scroll views vertically
 * to the current animated value. Mode 0 scrolls the topping view, mode 1 the scoop view, and any
 * other mode the cone view. Each update also posts a DispatchRunnable with a mode-specific code
 * 300 ms later on a new Handler, so a running animation queues one such runnable per frame.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.os.Handler;

import com.daltelio.game_learning_kids.foods.IceCreamShopActivity;

final public class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final IceCreamShopActivity activity;
    public final int mode;

    public ScrollAnimationListener(IceCreamShopActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int pos;

        switch (this.mode) {
            case 0:
                // The cast requires an integer-valued animator such as one from
                // ValueAnimator.ofInt; float values would throw ClassCastException.
                pos = (Integer)animation.getAnimatedValue();
                this.activity.toppingScroll.scrollTo(0, pos);
                (new Handler()).postDelayed(new DispatchRunnable(this, 19), 300L);
                break;
            case 1:
                pos = (Integer)animation.getAnimatedValue();
                this.activity.scoopScroll.scrollTo(0, pos);
                (new Handler()).postDelayed(new DispatchRunnable(this, 20), 300L);
                break;
            default:
                pos = (Integer)animation.getAnimatedValue();
                this.activity.coneScroll.scrollTo(0, pos);
                (new Handler()).postDelayed(new DispatchRunnable(this, 21), 300L);
        }

    }

}
