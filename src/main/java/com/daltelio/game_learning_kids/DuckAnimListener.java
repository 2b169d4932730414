/*
 * Animator listener for SingleDuckActivity that acts only when an animation ends. Mode 0 hides the
 * start text and restarts the game timer with a 60-second round and 1 second elapsed. Any other
 * mode spawns two duck images from the activity's stored sizes and positions, one into each duck
 * layout, hands each to an ImageFlyAnimator with the current level, and then starts the count
 * animator.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;

public final class DuckAnimListener implements Animator.AnimatorListener {
    /**
     * 0 selects the start-text handler; any other value spawns the ducks.
     */
    public final int mode;
    public final SingleDuckActivity activity;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        SingleDuckActivity singleDuckActivity = this.activity;
        switch (i) {
            case 0:
                singleDuckActivity.startText.setVisibility(View.GONE);
                // A 60000 ms round with elapsedMillis at 1000 ms; both are set before restartTimer
                // is called.
                singleDuckActivity.timerMillis = 60000L;
                singleDuckActivity.elapsedMillis = 1000L;
                singleDuckActivity.restartTimer();
                return;
            default:
                singleDuckActivity.getClass();
                ImageView imageView = new ImageView(singleDuckActivity);
                imageView.setImageResource(R.drawable.duck);
                // The stored height and width overwrite it right away.
                BiasLayoutParams biasLayoutParams = new BiasLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                biasLayoutParams.height = singleDuckActivity.spareInt1;
                biasLayoutParams.width = singleDuckActivity.spareInt2;
                imageView.setLayoutParams(biasLayoutParams);
                // X and Y come from the activity's stored fields rather than being computed here.
                imageView.setX(singleDuckActivity.spareInt3);
                imageView.setY(singleDuckActivity.spareInt4);
                singleDuckActivity.duck2Layout.addView(imageView);
                // Only the constructor is called; no reference to the animator is kept.
                new ImageFlyAnimator(singleDuckActivity.level, imageView, singleDuckActivity.duck2Layout);
                ImageView imageView2 = new ImageView(singleDuckActivity);
                // Mirrored horizontally so the second duck faces the opposite way from the first.
                imageView2.setScaleX(-1.0f);
                imageView2.setImageResource(R.drawable.duck);
                BiasLayoutParams biasLayoutParams2 = new BiasLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                biasLayoutParams2.height = singleDuckActivity.spareInt5;
                biasLayoutParams2.width = singleDuckActivity.spareInt6;
                imageView2.setLayoutParams(biasLayoutParams2);
                imageView2.setX(singleDuckActivity.spareInt7);
                imageView2.setY(singleDuckActivity.spareInt8);
                singleDuckActivity.duck1Layout.addView(imageView2);
                // Unlike the first duck's animator, this one gets an extra argument of 0.
                new ImageFlyAnimator(singleDuckActivity.level, imageView2, singleDuckActivity.duck1Layout, 0);
                // The count animator starts only after both ducks are in their layouts.
                singleDuckActivity.countAnimator.start();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public DuckAnimListener(SingleDuckActivity singleDuckActivity, int mode) {
        this.mode = mode;
        this.activity = singleDuckActivity;
    }
}
