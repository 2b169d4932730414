/*
 * A Runnable that stops the given animation, shows sd_robot_happy on the activity's robotFace and
 * sets canTap to true. Because it changes a view, it has to run on the main thread.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;

import com.daltelio.game_learning_kids.games.shadow.ShadowGameActivity;

public final class RobotHappyTask implements Runnable {
    public final ShadowGameActivity activity;
    public final AnimationDrawable drawable;
    public final int mode;

    public RobotHappyTask(ShadowGameActivity shadowGameActivity, AnimationDrawable animationDrawable, int i) {
        this.mode = i;
        this.activity = shadowGameActivity;
        this.drawable = animationDrawable;
    }

    @Override
    public final void run() {
        // Every mode value runs the same three steps, so callers may pass any int.
        switch (this.mode) {
            case 0:
                this.drawable.stop();
                this.activity.robotFace.setImageResource(R.drawable.sd_robot_happy);
                this.activity.canTap = true;
                return;
            default:
                this.drawable.stop();
                this.activity.robotFace.setImageResource(R.drawable.sd_robot_happy);
                this.activity.canTap = true;
                return;
        }
    }
}
