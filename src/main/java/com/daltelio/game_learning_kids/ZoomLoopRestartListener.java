/*
 * Reacts to an animation's end on an ImageView by posting a SwitchRunnable, built from the view
 * and the stored animation, to run after the stored delay in milliseconds. The three constructor
 * fields are the only state, and only the end callback acts; start and repeat are left empty.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ZoomLoopRestartListener implements Animation.AnimationListener {
    public final ImageView imageView;
    public final Animation animation;
    public final int delayMillis;

    public ZoomLoopRestartListener(ImageView imageView, Animation animation, int delayMillis) {
        this.imageView = imageView;
        this.animation = animation;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        final ImageView imageView = this.imageView;

        imageView.setVisibility(View.GONE);
        // A Handler made with no arguments posts to the Looper of the thread that calls
        // onAnimationEnd.
        final Handler handler = new Handler();
        final Animation animation2 = this.animation;

        Runnable runnable = new SwitchRunnable(16, imageView, animation2);
        handler.postDelayed(runnable, this.delayMillis);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
