/*
 * Continues the hint sequence of the two-player ant smasher. Phase 0 runs when the left-area hint
 * fades out: it hides that hint, fades in the right-area hint for 2.5 s, plays a voice line and
 * chains to a new instance with phase 1. Any other phase hides the right hint and starts the ready
 * countdown through showReady.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherDualActivity;

public final class AntSmasherIntroAnimationListener implements Animation.AnimationListener {
    public final int phase;
    public final AntSmasherDualActivity activity;
    /**
     * The hint container whose fade just ended; it is hidden in every phase.
     */
    public final ConstraintLayout layout;

    public AntSmasherIntroAnimationListener(AntSmasherDualActivity activity, ConstraintLayout layout, int phase) {
        this.phase = phase;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (phase) {
            case 0 -> {
                Log.d("dsds", "it got called");
                layout.setVisibility(View.GONE);
                activity.rightHint.setVisibility(View.VISIBLE);

                Animation fadeInOut = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.fade_in_out_short);
                fadeInOut.setDuration(2500L);
                ImageView img = (ImageView) activity.rightHint.getChildAt(0);
                img.startAnimation(fadeInOut);
                // This is the same class with phase 1, so the end of the right hint's fade hides
                // it and starts the countdown.
                fadeInOut.setAnimationListener(new AntSmasherIntroAnimationListener(activity, activity.rightHint, 1));

                if (activity.soundEnabled) {
                    // gameOver chooses the robot line over the opponent line.
                    activity.soundPlayer.playSound(activity.gameOver ? R.raw.this_is_where_robot_will_play : R.raw.this_is_your_opponents_area);
                }
            }
            default -> {
                layout.setVisibility(View.GONE);
                AntSmasherDualActivity.showReady(activity);

            }
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
