package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.vehicles.VehicleGarageActivity;

public final class VehicleGarageAnimationListener implements Animation.AnimationListener {
    public final int index;
    public final VehicleGarageActivity activity;

    @Override
    public final void onAnimationStart(Animation animation) {
        // Only index 0 plays the sparkle at start, and all other indexes start silently.
        switch (index) {
            case 0:
                activity.soundPlayer.playSound(R.raw.random_effect_sparkle);
                break;
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Index 0 hides the sound button and disables it; the shutter stays up where the slide
        // left it, so it can slide down again after the drop. Every other index shows and enables
        // the button again and resumes soundPlayer.
        switch (index) {
            case 0:
                activity.soundButton.setVisibility(View.GONE);
                activity.soundButton.setEnabled(false);
                break;

            default:

                activity.soundButton.setVisibility(View.VISIBLE);
                activity.soundButton.setEnabled(true);
                activity.soundPlayer.resume();
                break;
        }
    }

    public VehicleGarageAnimationListener(VehicleGarageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
