package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.vehicles.VehicleGarageActivity;

/**
 * Delayed steps of the garage game. Kind 0 follows a right answer: the shutter has gone up, so the
 * garage opens and shows the shadows the picture is dragged onto. Kind 1 ends the lock that each
 * tap sets, so the screen takes taps again.
 */
public final class RoundDelayRunnable implements Runnable {
    public final VehicleGarageActivity activity;
    public final int kind;

    public RoundDelayRunnable(VehicleGarageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.farmHouse2.setVisibility(View.INVISIBLE);
                activity.farmHouse1.setVisibility(View.VISIBLE);
                activity.shadowContainer.setVisibility(View.VISIBLE);
                return;
            default:
                activity.inputLocked = false;
                return;
        }
    }
}
