/*
 * Chains the two-player duck game's intro hints through animation end callbacks. Mode 0 hides the
 * first hint and shows the opponent's hint area. It fades that area's first child for 2.5 seconds
 * and attaches a mode 1 listener to it. Any other mode hides its layout and shows the ready text,
 * so the intro runs: first hint, opponent hint, ready.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity;

public final class IntroAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final DualDuckActivity activity;
    public final ConstraintLayout layout;

    public IntroAnimationListener(DualDuckActivity dualDuckActivity, ConstraintLayout constraintLayout, int n) {
        this.mode = n;
        this.activity = dualDuckActivity;
        this.layout = constraintLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int n = this.mode;
        DualDuckActivity dualDuckActivity = this.activity;
        ConstraintLayout constraintLayout = this.layout;

        switch (n) {
            case 0: {
                Log.d("dsds", "it got called");

                constraintLayout.setVisibility(View.GONE);
                // Reads the right hint layout from the activity, so it must be set before this
                // animation ends.
                ConstraintLayout constraintLayout2 = dualDuckActivity.rightHintLayout;
                constraintLayout2.setVisibility(View.VISIBLE);
                Animation animation3 = AnimationUtils.loadAnimation(dualDuckActivity.getApplication(), R.anim.fade_in_out_short);
                animation3.setDuration(2500L);
                // getChildAt(0) requires the hint layout to have at least one child.
                constraintLayout2.getChildAt(0).startAnimation(animation3);
                animation3.setAnimationListener(new IntroAnimationListener(dualDuckActivity, constraintLayout2, 1));
                if (dualDuckActivity.soundEnabled) {
                    // The voice line plays only when the activity's sound is on; the visual chain
                    // continues either way.
                    dualDuckActivity.soundPlayer.play(R.raw.this_is_your_opponents_area);
                }

                break;
            }
            default: {
                constraintLayout.setVisibility(View.GONE);
                // Ends the intro chain; the activity takes over from the ready text.
                dualDuckActivity.showReadyText();

                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
