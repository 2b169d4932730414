/*
 * Hides a monster view and its shadow when that monster's animation ends, and plays a whoosh sound
 * when the animation starts. Mode picks the monster, and the mode that ends a sequence also resets
 * the activity and starts the next round. The listener reads and writes the activity's public
 * fields directly, so those views and the sound player must exist before any animation using it
 * runs.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.colors.ColorTreatActivity;

public final class ColorTreatAnimationListener implements Animation.AnimationListener {
    // 0 and 1 hide one monster each; any other value hides the last one and starts a new round
    public final int mode;
    public final ColorTreatActivity activity;

    public ColorTreatAnimationListener(ColorTreatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int mode = this.mode;
        ColorTreatActivity activity = this.activity;
        // Every branch plays the same sound, so mode does not change what happens at start.
        switch (mode) {
            case 0:
                activity.soundPlayer.play(R.raw.random_whish);
                break;
            case 1:
                activity.soundPlayer.play(R.raw.random_whish);
                break;
            default:
                activity.soundPlayer.play(R.raw.random_whish);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                this.activity.monster1Layout.setVisibility(View.INVISIBLE);
                this.activity.shadow1.setVisibility(View.INVISIBLE);
                break;
            case 1:
                this.activity.monster2Layout.setVisibility(View.INVISIBLE);
                this.activity.shadow2.setVisibility(View.INVISIBLE);
                break;
            default:
                this.activity.monster3Layout.setVisibility(View.INVISIBLE);
                this.activity.shadow3.setVisibility(View.INVISIBLE);
                // Sound stops only after the last monster is hidden, not after the first two.
                this.activity.soundPlayer.stop();

                // Resets the selection to 0 first, then builds the new round, then starts its
                // intro animation, in that order.
                ColorTreatActivity activity = this.activity;
                activity.selectedIndex = 0;
                activity.setupRound();
                activity.startIntroAnimation();
                break;
        }
    }
}
