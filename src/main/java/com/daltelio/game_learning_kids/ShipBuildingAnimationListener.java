/*
 * Drives a ship-building round from one animation's callbacks, acting only when mode is 0. At the
 * start it plays a sound, swaps which ship image each view shows, rebinds views, repopulates parts
 * and zeroes placedCount on the activity. At the end it queues ten ShipBuildingStepRunnable steps
 * on the activity's handler. Both callbacks work on the shared activity state, and tapCount
 * alternates between 0 and 1 across starts.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.shapes.ShipBuildingActivity;

public final class ShipBuildingAnimationListener implements Animation.AnimationListener {
    /**
     * Picks the behaviour: 0 runs the callbacks, any other value makes both callbacks do nothing.
     */
    public final int mode;
    public final ShipBuildingActivity activity;

    public ShipBuildingAnimationListener(ShipBuildingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                ShipBuildingActivity activity = this.activity;
                Handler handler = activity.handler;
                // Delays count from the animation's end: steps 0 to 7 run 400 ms apart from 2000
                // to 4800 ms, then steps 8 and 9 follow at 200 ms gaps, at 5000 and 5200 ms.
                handler.postDelayed(new ShipBuildingStepRunnable(activity, 0), 2000);
                handler.postDelayed(new ShipBuildingStepRunnable(activity, 1), 2400);
                handler.postDelayed(new ShipBuildingStepRunnable(activity, 2), 2800);
                handler.postDelayed(new ShipBuildingStepRunnable(activity, 3), 3200);
                handler.postDelayed(new ShipBuildingStepRunnable(activity, 4), 3600);
                handler.postDelayed(new ShipBuildingStepRunnable(activity, 5), 4000);
                handler.postDelayed(new ShipBuildingStepRunnable(activity, 6), 4400);
                handler.postDelayed(new ShipBuildingStepRunnable(activity, 7), 4800);
                handler.postDelayed(new ShipBuildingStepRunnable(activity, 8), 5000);
                handler.postDelayed(new ShipBuildingStepRunnable(activity, 9), 5200);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0:
                ShipBuildingActivity activity = this.activity;
                activity.soundPlayer.playSound(R.raw.fishappear);
                // tapCount toggles 0 to 1 to 0 on each start, swapping the two images; any other
                // value leaves both images and the count unchanged.
                if (activity.tapCount == 0) {
                    activity.ship1Image.setImageResource(R.drawable.ship_building_ship1);
                    activity.ship2Image.setImageResource(R.drawable.ship_building_ship2);
                    activity.tapCount = activity.tapCount + 1;
                } else if (activity.tapCount == 1) {
                    activity.ship1Image.setImageResource(R.drawable.ship_building_ship2);
                    activity.ship2Image.setImageResource(R.drawable.ship_building_ship1);
                    activity.tapCount = activity.tapCount - 1;
                }
                // Runs after the image swap, and placedCount is zeroed only once the parts are
                // repopulated.
                activity.bindViews();
                activity.populateShipParts();
                activity.placedCount = 0;
                return;
            default:
                return;
        }
    }
}
