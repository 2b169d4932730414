/*
 * Callback for a RocketLaunchingActivity: onExit closes the screen with a slide-out animation, and
 * onFinished resets the launch scene for another try unless back was pressed.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import com.daltelio.game_learning_kids.numbers.rocket_launch.RocketLaunchingActivity;

public final class RocketLaunchHandler implements ExitListener, ActivityEventListener {
    public final RocketLaunchingActivity activity;

    @Override
    public final void onExit() {
        RocketLaunchingActivity rocketLaunchingActivity = this.activity;
        int i = RocketLaunchingActivity.INITIAL_STATE;
        rocketLaunchingActivity.finish();
        // Called right after finish so the exit uses slide_out_left and no enter animation.
        rocketLaunchingActivity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    public RocketLaunchHandler(RocketLaunchingActivity rocketLaunchingActivity) {
        this.activity = rocketLaunchingActivity;
    }

    @Override
    public final void onFinished() {
        RocketLaunchingActivity rocketLaunchingActivity = this.activity;
        // Once back has been pressed the scene is left as it is and only the overlay is hidden.
        if (!rocketLaunchingActivity.isBackPressed) {
            if (rocketLaunchingActivity.isActive) {
                rocketLaunchingActivity.random.nextBoolean();
                // The prompt sound plays only while the activity is active.
                rocketLaunchingActivity.soundManager.playSound(R.raw.lets_try_another_one);
            }
            rocketLaunchingActivity.launchpadImage.setImageResource(R.drawable.launchpad_1);
            // Clears all five slot flags and finished, and sets firstDraw, so the rocket view
            // draws from its starting state; invalidate schedules that redraw.
            RocketView rocketFuelView = rocketLaunchingActivity.canvasView;
            rocketFuelView.slot1ActiveFlag = false;
            rocketFuelView.slot2ActiveFlag = false;
            rocketFuelView.slot3ActiveFlag = false;
            rocketFuelView.slot4ActiveFlag = false;
            rocketFuelView.slot5ActiveFlag = false;
            rocketFuelView.finished = false;
            rocketFuelView.firstDraw = true;
            rocketFuelView.invalidate();
            // Re-enabling the button lets the child start a new launch.
            rocketLaunchingActivity.launchButton.setEnabled(true);
        }
        // Runs on both paths, so the overlay is hidden every time onFinished is called.
        rocketLaunchingActivity.outerView.setVisibility(View.GONE);
    }
}
