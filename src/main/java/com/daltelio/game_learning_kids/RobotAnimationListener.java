/*
 * Animation callbacks for the robot shapes game; the mode fixed at construction picks the
 * behavior. In mode 0, each start plays a sound unless the game is paused and shows the current
 * robot's layout. Each end advances robotIndex and slides in the next robot, chaining until every
 * layout has appeared. It then resets the index, reveals the bulbs, lamps and objects, sets up a
 * round, and schedules a task two seconds later. Any other mode only plays the sound at start.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.shapes.ShapeRobotActivity;

public final class RobotAnimationListener implements Animation.AnimationListener {
    public final ShapeRobotActivity activity;
    public final int mode;

    public RobotAnimationListener(ShapeRobotActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int mode = this.mode;
        ShapeRobotActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Only the sound depends on isPaused; the robot layout is shown either way.
                if (!activity.isPaused) {
                    activity.soundManager.playSound(R.raw.random_comical);
                }
                activity.robotLayouts[activity.robotIndex].setVisibility(View.VISIBLE);
                break;
            default:
                activity.soundManager.playSound(R.raw.random_comical);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        ShapeRobotActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Slides in the next robot, or shows the play field once all robots are in
                int nextIndex = activity.robotIndex + 1;
                activity.robotIndex = nextIndex;
                if (nextIndex < activity.robotLayouts.length) {
                    activity.slideInRobot();
                } else {
                    // Resetting to 0 makes a later slide-in sequence start from the first robot.
                    activity.robotIndex = 0;
                    activity.bulb1Image.setVisibility(View.VISIBLE);
                    activity.bulb2Image.setVisibility(View.VISIBLE);
                    activity.bulb3Image.setVisibility(View.VISIBLE);
                    activity.lamp1Image.setVisibility(View.VISIBLE);
                    activity.lamp2Image.setVisibility(View.VISIBLE);
                    activity.lamp3Image.setVisibility(View.VISIBLE);
                    // The round is set up before the six object images are made visible.
                    ShapeRobotActivity.setupRound(activity);
                    activity.objB1Image.setVisibility(View.VISIBLE);
                    activity.objB2Image.setVisibility(View.VISIBLE);
                    activity.objB3Image.setVisibility(View.VISIBLE);
                    activity.objS1Image.setVisibility(View.VISIBLE);
                    activity.objS2Image.setVisibility(View.VISIBLE);
                    activity.objS3Image.setVisibility(View.VISIBLE);
                    // Runs a GameTaskRunnable built from this listener with code 2 on the
                    // activity's handler after 2000 ms.
                    activity.handler.postDelayed(new GameTaskRunnable(this, 2), 2000L);
                }
                break;
        }
    }
}
