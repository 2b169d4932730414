/*
 * Runs one of two steps of the vehicles game on its activity, chosen by the mode given at
 * construction. Mode 0 plays a boing and slides the vehicle layout in. Any other mode stops the
 * current sound and shows the second hint hand with a low zoom pulse.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.vehicles.VehiclesGameActivity;

public final class VehiclesAnimRunnable implements Runnable {
    public final int mode;
    public final VehiclesGameActivity activity;

    @Override
    public final void run() {
        int i = this.mode;
        VehiclesGameActivity vehiclesGameActivity = this.activity;
        switch (i) {
            case 0:
                // Sound is skipped while paused, but the slide-in runs either way.
                if (!vehiclesGameActivity.isPaused) {
                    vehiclesGameActivity.soundPlayer.play(R.raw.random_anim_boing);
                }
                vehiclesGameActivity.slideInLayout(vehiclesGameActivity.vehicleLayout);
                return;
            default:
                if (!vehiclesGameActivity.isPaused) {
                    vehiclesGameActivity.soundPlayer.stop();
                }
                // The hint hand is shown before its low zoom pulse starts.
                vehiclesGameActivity.hintHand2View.setVisibility(View.VISIBLE);
                vehiclesGameActivity.hintHand2View.startAnimation(AnimationUtils.loadAnimation(vehiclesGameActivity, R.anim.zoom_in_out_low));
                return;
        }
    }

    public VehiclesAnimRunnable(VehiclesGameActivity vehiclesGameActivity, int mode) {
        this.mode = mode;
        this.activity = vehiclesGameActivity;
    }
}
