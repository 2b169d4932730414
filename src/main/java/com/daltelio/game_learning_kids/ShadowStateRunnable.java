/*
 * Performs one step of the shadow game's UI sequence on the activity, chosen by the stage fixed at
 * construction. Stages 0 and 1 both show the tap hand and start its frame animation. Any other
 * stage plays a restart voice clip, unless the activity is paused, and then clears the star
 * rating. Because it touches views, it has to run on the UI thread.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.shadow.ShadowGameActivity;

public final class ShadowStateRunnable implements Runnable {
    public final int stage;
    public final ShadowGameActivity activity;

    public ShadowStateRunnable(ShadowGameActivity activity, int stage) {
        this.stage = stage;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (stage) {
            case 0:
                // The tap hand's drawable must be an AnimationDrawable, or the cast throws.
                activity.tapHand.setVisibility(View.VISIBLE);
                ((AnimationDrawable) activity.tapHand.getDrawable()).start();
                break;
            case 1:
                activity.tapHand.setVisibility(View.VISIBLE);
                ((AnimationDrawable) activity.tapHand.getDrawable()).start();
                break;
            default:
                if (!activity.isPaused) {
                    int play = RandomUtil.randomInt(2, 1) == 1
                            ? R.raw.one_more_time
                            : R.raw.now_lets_start_again;
                    activity.soundManager.playSound(play);
                }
                // The star reset runs even while the activity is paused. Every child of starLayout
                // must be an ImageView for the cast below to succeed.
                activity.starCount = 0;
                for (int i = 0; i < activity.starLayout.getChildCount(); i++) {
                    ((ImageView) activity.starLayout.getChildAt(i)).setImageResource(R.drawable.rat_blank_star);
                }
        }
    }
}
