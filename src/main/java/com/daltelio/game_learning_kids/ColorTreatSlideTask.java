/*
 * Runs one upward slide of a monster layout on the color treat screen: phase 0 moves the second
 * monster and any other phase moves the third. Each run moves the layout with a translate
 * animation and zooms its shadow over the same 1300 ms. It then attaches a
 * ColorTreatAnimationListener with step 1 or 2, matching the monster that moved.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.colors.ColorTreatActivity;

public final class ColorTreatSlideTask implements Runnable {
    public final int phase;
    public final ColorTreatActivity activity;

    public ColorTreatSlideTask(ColorTreatActivity colorTreatActivity, int i) {
        this.phase = i;
        this.activity = colorTreatActivity;
    }

    @Override
    public final void run() {
        TranslateAnimation translateAnimation;
        Animation loadAnimation;
        int i = this.phase;
        ColorTreatActivity colorTreatActivity = this.activity;
        if (i == 0) {
            colorTreatActivity.getClass();
            // Moves 0 on x and from 0 to -2000 on y, in pixels relative to the view's own
            // position, so the layout travels 2000 pixels upward.
            translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -2000.0f);
            translateAnimation.setDuration(1300);
            colorTreatActivity.monster2Layout.startAnimation(translateAnimation);
            colorTreatActivity.monster2Layout.setVisibility(View.VISIBLE);
            loadAnimation = AnimationUtils.loadAnimation(colorTreatActivity, R.anim.zoom_out);
            // The shadow zoom uses the same 1300 ms as the slide, so the two finish together.
            loadAnimation.setDuration(1300);
            colorTreatActivity.shadow2.startAnimation(loadAnimation);
            // The listener is attached after startAnimation but before the next frame runs the
            // animation, so it still receives the end callback.
            translateAnimation.setAnimationListener(new ColorTreatAnimationListener(colorTreatActivity, 1));
            return;
        }
        colorTreatActivity.getClass();
        translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -2000.0f);
        translateAnimation.setDuration(1300);
        colorTreatActivity.monster3Layout.startAnimation(translateAnimation);
        colorTreatActivity.monster3Layout.setVisibility(View.VISIBLE);
        loadAnimation = AnimationUtils.loadAnimation(colorTreatActivity, R.anim.zoom_out);
        loadAnimation.setDuration(1300);
        colorTreatActivity.shadow3.startAnimation(loadAnimation);
        translateAnimation.setAnimationListener(new ColorTreatAnimationListener(colorTreatActivity, 2));
    }
}
