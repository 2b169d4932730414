/*
 * Implements the ExitListener callback for DualDuckActivity. Step 0 returns to MainActivity, and
 * any other value reveals the winner popup. The popup shows spinning rays, a scale-in animation
 * and an optional completion sound. When the popup's scale animation is running, its events go to
 * a DualDuckAnimationListener built with code 2.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity;

/** Runs one of two actions of DualDuckActivity, chosen by step: leaving to the main screen or showing the winner popup. */
public final class DuckActivityStep implements ExitListener {

    public final int step;
    public final DualDuckActivity activity;

    public DuckActivityStep(DualDuckActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void onExit() {
        switch (step) {
            case 0:
                DualDuckActivity a = activity;
                a.getClass();
                Intent intent = new Intent(a, MainActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity is
                // brought forward and the activities above it are removed.
                intent.addFlags(67108864);
                a.startActivity(intent);
                // Uses 0 for no enter animation, and the duck screen slides out to the left.
                a.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                a.finish();
                break;
            default:
                DualDuckActivity activity2 = activity;
                // The popup is made visible first, so the scale-in below can be seen.
                activity2.winnerPopup.setVisibility(View.VISIBLE);
                activity2.raysView.startAnimation(AnimationUtils.loadAnimation(activity2, R.anim.rotate));
                View popup = activity2.winnerPopup;
                // Scales from 0 to full size on both axes. The pivot type 1 is RELATIVE_TO_SELF at
                // 0.5, so the popup grows out of its own centre.
                Animation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                anim.setDuration(500);
                anim.setAnimationListener(new DualDuckAnimationListener(activity2, 2));
                popup.startAnimation(anim);

                // The sound plays only when the activity's sound setting is on, while the
                // animations always run.
                if (activity2.soundEnabled) {
                    activity2.soundPlayer.play(R.raw.quest_complete);
                }
                break;
        }
    }
}
