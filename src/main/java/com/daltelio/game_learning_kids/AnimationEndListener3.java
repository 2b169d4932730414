/*
 * Runs the follow-up work when an Animator starts, is canceled or ends, and the constructor used
 * fixes the mode. Mode 0 settles an AnimatedBar, mode 1 adds and later removes a hardware layer on
 * a View, and mode 2 moves a CarWashActivity into its washed or unwashed state. The single
 * canceled flag means something different in each mode, so one instance should serve only one
 * animation at a time.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.vehicles.carwash.CarWashActivity;

public final class AnimationEndListener3 extends AnimatorListenerAdapter {
    public final Object target;
    public final int mode;

    public AnimationEndListener3(AnimatedBar bar) {
        this.mode = 0;
        this.target = bar;
        this.canceled = false;
    }

    public AnimationEndListener3(View view) {
        this.mode = 1;
        this.canceled = false;
        this.target = view;
    }

    public AnimationEndListener3(CarWashActivity carWashActivity, boolean z) {
        this.mode = 2;
        this.target = carWashActivity;
        this.canceled = z;
    }

    /**
     * In mode 0 it is set by onAnimationCancel so the next end is skipped once. In mode 1 it is
     * true when onAnimationStart added a layer. In mode 2 it picks the washed branch in
     * onAnimationEnd.
     */
    public boolean canceled;

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                View view = (View) this.target;
                // Layer type 2 is hardware and 0 is none. A layer is added only when the view has
                // none, so the end callback never strips a layer it did not add.
                if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
                    this.canceled = true;
                    view.setLayerType(2, (Paint) null);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                this.canceled = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // An Animator calls onAnimationEnd after onAnimationCancel, so the flag is used up
                // here and reset for the bar's next run.
                if (this.canceled) {
                    this.canceled = false;
                    return;
                }
                AnimatedBar bar = (AnimatedBar) obj;
                // A bar that ended at value 0 goes back to state 0. Any other end value leaves it
                // in state 2, which needs only a redraw.
                if (((Float) bar.animator.getAnimatedValue()).floatValue() == 0.0f) {
                    bar.state = 0;
                    bar.updateState(0);
                    return;
                }
                bar.state = 2;
                bar.barView.invalidate();
                return;
            case 1:
                View view = (View) obj;
                // Alpha goes back to 1 whether or not a layer was added.
                ViewHelper.impl.setAlpha(view, 1.0f);
                if (this.canceled) {
                    view.setLayerType(0, (Paint) null);
                    return;
                }
                return;
            default:
                CarWashActivity carWashActivity = (CarWashActivity) obj;
                if (this.canceled) {
                    carWashActivity.toolsLayout.setVisibility(View.INVISIBLE);
                    carWashActivity.carView.setWashed(true);
                    carWashActivity.layerView.setVisibility(View.VISIBLE);
                    carWashActivity.soundPlayer.playSound(R.raw.clap);
                    // Slides the car container 2500 px to the right over 2 seconds, and
                    // CarWashCarAnimationListener mode 1 receives its events.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 2500.0f, 0.0f, 0.0f);
                    translateAnimation.setDuration(2000);
                    carWashActivity.carContainer.startAnimation(translateAnimation);
                    translateAnimation.setAnimationListener(new CarWashCarAnimationListener(carWashActivity, 1));
                    return;
                }
                carWashActivity.toolsLayout.setVisibility(View.VISIBLE);
                carWashActivity.carView.setWashed(false);
                carWashActivity.soundPlayer.playSound(R.raw.lets_clean_this_vehicles);
                carWashActivity.layerView.setVisibility(View.GONE);
                return;
        }
    }
}
