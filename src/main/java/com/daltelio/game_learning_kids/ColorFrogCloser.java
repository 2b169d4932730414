/*
 * Routes close and screen callbacks to a color-frog activity: closing starts a new round, exiting
 * finishes the activity with a slide-out.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.colors.ColorFrogActivity;

public final class ColorFrogCloser implements ColorAnimals, ScreenCallback {
    public final ColorFrogActivity activity;

    public ColorFrogCloser(ColorFrogActivity colorFrogActivity) {
        this.activity = colorFrogActivity;
    }

    @Override
    public final void haoOnClose() {
        this.activity.startNewRound();
    }

    @Override
    public final void exitWithAnimation() {
        this.activity.finish();
        // Called right after finish so it replaces the exit transition; 0 means no enter
        // animation.
        this.activity.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
