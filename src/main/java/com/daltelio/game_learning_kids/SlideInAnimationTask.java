/*
 * Delayed step for the Sudoku screen's animals. It stops both running frame animations and resets
 * the view to the bear's or the giraffe's normal image. It then slides the view sideways for
 * durationMs: the bear to the left by screenHeight/8, the giraffe to the right by screenHeight/5.
 * When the slide finishes, VisibilityAnimationListener with kind 0 handles the view.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;

public final class SlideInAnimationTask implements Runnable {

    public final BearAnimationListener holder;
    public final AnimationDrawable firstDrawable;
    public final AnimationDrawable secondDrawable;
    public final boolean isBear;
    public final ImageView imageView;
    public final int durationMs;

    public SlideInAnimationTask(BearAnimationListener holder, AnimationDrawable animBear, AnimationDrawable animRefToo,
                                boolean isBear, ImageView imageView, int durationMs) {
        this.holder = holder;
        this.firstDrawable = animBear;
        this.secondDrawable = animRefToo;
        this.isBear = isBear;
        this.imageView = imageView;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        // Throws NullPointerException if holder is null, before any drawable or view is touched.
        holder.getClass();

        // Both frame animations are stopped before the image is replaced, so neither keeps running
        // on the swapped view.
        firstDrawable.stop();
        secondDrawable.stop();

        int normalResId = isBear ? R.drawable.sudo_bear_normal : R.drawable.sudo_girref_normal;
        imageView.setImageResource(normalResId);

        TranslateAnimation animate;
        if (isBear) {
            KidSudokuActivity activity = holder.activity;
            activity.getClass();
            // The horizontal distance is taken from the screen height: with screenHeight 1600 the
            // bear moves 200 px left, and the giraffe branch below moves 320 px right.
            animate = new TranslateAnimation(0.0f, -Math.round(activity.screenHeight / 8), 0.0f, 0.0f);
        } else {
            KidSudokuActivity activity = holder.activity;
            activity.getClass();
            animate = new TranslateAnimation(0.0f, Math.round(activity.screenHeight / 5), 0.0f, 0.0f);
        }
        animate.setDuration(durationMs);
        imageView.startAnimation(animate);

        // The listener is attached after startAnimation, in the same call, so it is in place
        // before the slide can end.
        animate.setAnimationListener(new VisibilityAnimationListener(0, imageView));
    }
}
