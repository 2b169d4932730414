/*
 * Click listener bound to one GreaterThanLessThanActivity and an action type fixed at
 * construction. onClick reads both fields and uses the activity in one of two ways: its
 * soundPlayer and back navigation, or as the context for loading an animation.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int actionType;
    public final GreaterThanLessThanActivity activity;

    public ButtonClickListener(GreaterThanLessThanActivity activity, int type) {
        this.actionType = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionType;
        GreaterThanLessThanActivity mainActivity = this.activity;
        // 0: click sound and go back; otherwise a short bounce on the clicked view
        switch (action) {
            case 0:
                mainActivity.soundPlayer.play(R.raw.click);
                mainActivity.onBackPressed();
                // Returns right after onBackPressed, so the clicked view is never animated on this
                // path.
                return;
            default:
                Animation animation = AnimationUtils.loadAnimation(mainActivity, R.anim.bounce_low);
                // Sets the duration to 100 ms whatever duration the bounce_low resource defines.
                animation.setDuration(100L);
                view.startAnimation(animation);
                return;
        }
    }
}
