/*
 * Reacts to the end of vehicle-game animations. Phase 0 reveals the drag vehicle and schedules a
 * follow-up after 1.5 seconds; any other phase schedules a different task after 1 second.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.vehicles.VehiclesGameActivity;

public final class VehiclesAnimationListener implements Animation.AnimationListener {
    public final VehiclesGameActivity activity;
    public final int phase;

    public VehiclesAnimationListener(VehiclesGameActivity activity, int phase) {
        this.phase = phase;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation a) {
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    @Override
    public void onAnimationEnd(Animation a) {
        switch (this.phase) {
            case 0:
                activity.dragVehicleView.setVisibility(View.VISIBLE);
                // Runnables are posted to the activity's handler and receive this listener, so
                // they run later on that handler's thread.
                activity.handler.postDelayed(new ActivityActionRunnable(this, 28), 1500);
                break;
            default:
                activity.handler.postDelayed(new GameTaskRunnable(this, 9), 1000);
                break;
        }
    }
}
