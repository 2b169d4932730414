/*
 * One click listener class serves two buttons of MathIceCreamMatchActivity, picked by the code
 * given at construction. Code 0 plays a click sound, animates the view and goes back. Any other
 * code plays the fox animation, plays the greeting unless the activity is paused, and then hands
 * the fox to hideFoxAfterDelay.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.mathmatic.MathIceCreamMatch.MathIceCreamMatchActivity;

public final class MathIceCreamClickListener implements View.OnClickListener {
    public final int actionType;
    public final MathIceCreamMatchActivity activity;

    public MathIceCreamClickListener(MathIceCreamMatchActivity activity, int actionTypeCode) {
        this.actionType = actionTypeCode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionTypeCode = this.actionType;
        MathIceCreamMatchActivity activity = this.activity;
        switch(actionTypeCode) {
            case 0:
                activity.soundPlayer.play(R.raw.click);
                activity.animateClick(view);
                activity.onBackPressed();
                break;
            // Every code other than 0 lands here.
            default:
                activity.foxAnimation.setAnimation("clean_house/fox_saead.json");
                activity.foxAnimation.playAnimation();
                // While the activity is paused, the greeting sound is skipped but the animation
                // still plays.
                if (!activity.isPaused) {
                    activity.soundPlayer.play(R.raw.hi_i_am_eli);
                }
                activity.hideFoxAfterDelay(activity.foxAnimation);
                break;
        }
    }
}
