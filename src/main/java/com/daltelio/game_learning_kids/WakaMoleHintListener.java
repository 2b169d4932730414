/*
 * Animation listener that chains the multiplayer whack-a-mole hint sequence; the type given at
 * construction picks the step. When a type 0 animation ends, its layout is removed and the
 * activity's right hint layout is shown. That layout's first child then fades for 2.5 seconds
 * under a new type 1 listener, with a sound about the opponent's area if sound is enabled. When
 * any other type ends, its layout is removed and the activity's ready text is shown.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.games.wackamole.WakaMoleMultiActivity;

public final class WakaMoleHintListener implements Animation.AnimationListener {
    /**
     * 0 runs the first hint step; any other value runs the final step.
     */
    public final int type;
    public final WakaMoleMultiActivity activity;
    public final ConstraintLayout layout;

    public WakaMoleHintListener(WakaMoleMultiActivity wakaMoleMultiActivity, ConstraintLayout constraintLayout, int type) {
        this.type = type;
        this.activity = wakaMoleMultiActivity;
        this.layout = constraintLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int type = this.type;
        ConstraintLayout constraintLayout = this.layout;
        WakaMoleMultiActivity wakaMoleMultiActivity = this.activity;
        switch (type) {
            case 0:
                Log.d("dsds", "it got called");
                // The layout gives up its space, and the hint is made visible.
                constraintLayout.setVisibility(View.GONE);
                ConstraintLayout constraintLayout2 = wakaMoleMultiActivity.rightHintLayout;
                constraintLayout2.setVisibility(View.VISIBLE);
                Animation loadAnimation = AnimationUtils.loadAnimation(wakaMoleMultiActivity.getApplication(), R.anim.fade_in_out_short);
                // Replaces the duration loaded from the resource, so this hint always lasts 2500
                // ms.
                loadAnimation.setDuration(2500L);
                ((ImageView) constraintLayout2.getChildAt(0)).startAnimation(loadAnimation);
                // Attached after startAnimation but still in time, because the view runs the
                // animation only when it next draws. The type 1 listener is therefore the one that
                // receives its end.
                loadAnimation.setAnimationListener(new WakaMoleHintListener(wakaMoleMultiActivity, constraintLayout2, 1));
                if (wakaMoleMultiActivity.soundEnabled) {
                    wakaMoleMultiActivity.soundManager.playSound(R.raw.this_is_your_opponents_area);
                    return;
                }
                return;
            // Reached by the type 1 listener chained above, so the sequence ends after the right
            // hint.
            default:
                constraintLayout.setVisibility(View.GONE);
                WakaMoleMultiActivity.showReadyText(wakaMoleMultiActivity);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
