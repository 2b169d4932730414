/*
 * Plays the drop-in animation for one of two monsters on the color treat screen, then schedules
 * the next step. Mode 0 animates the second monster and its shadow, and any other mode animates
 * the third. In both cases the monster layout slides down from 2000 pixels above its place over
 * 1300 ms while its shadow zooms. An ActionRunnable2 is queued for 1220 ms later, with 28 for the
 * second monster and 29 for the third.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.colors.ColorTreatActivity;

public final class ColorTreatAnimRunnable implements Runnable {
    public final int mode;
    public final ColorTreatActivity activity;

    public ColorTreatAnimRunnable(ColorTreatActivity colorTreatActivity, int mode) {
        this.mode = mode;
        this.activity = colorTreatActivity;
    }

    @Override
    public final void run() {
        // Only 0 is special-cased, so any non-zero mode falls to the third-monster branch.
        switch (mode) {
            case 0:
                // A Y delta from -2000 to 0 with no X movement makes the layout fall straight down
                // into its laid-out position.
                TranslateAnimation translateAnimationMonster2 = new TranslateAnimation(
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, -2000.0f,
                        Animation.ABSOLUTE, 0.0f);
                translateAnimationMonster2.setDuration(1300L);
                activity.monster2Layout.startAnimation(translateAnimationMonster2);
                // The layout is made visible in the same frame the animation starts, so it first
                // shows at the top of the drop.
                activity.monster2Layout.setVisibility(View.VISIBLE);
                Animation animationShadow2 = AnimationUtils.loadAnimation(activity, R.anim.zoom);
                animationShadow2.setDuration(1300L);
                activity.shadow2.startAnimation(animationShadow2);
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a looper thread such as the UI thread. The 1220 ms delay fires 80 ms before
                // the 1300 ms drop ends, so the follow-up overlaps the landing.
                new Handler().postDelayed(
                        new ActionRunnable2(this, 28), 1220L);
                break;
            default:
                TranslateAnimation translateAnimationMonster3 = new TranslateAnimation(
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, -2000.0f,
                        Animation.ABSOLUTE, 0.0f);
                translateAnimationMonster3.setDuration(1300L);
                activity.monster3Layout.startAnimation(translateAnimationMonster3);
                activity.monster3Layout.setVisibility(View.VISIBLE);
                Animation animationShadow3 = AnimationUtils.loadAnimation(activity, R.anim.zoom);
                animationShadow3.setDuration(1300L);
                activity.shadow3.startAnimation(animationShadow3);
                // This branch posts through the activity's shared handler instead of a new one,
                // with the same 1220 ms timing.
                activity.handler.postDelayed(
                        new ActionRunnable2(this, 29), 1220L);
        }
    }
}
