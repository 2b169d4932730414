/*
 * Handles the buttons of the make-pair screen, with the action code given at construction picking
 * the branch. The branches replay the screen by finishing it and starting the same intent again,
 * leave with a slide-out animation, move on to FindmeActivity, or, for any other code, stop all
 * sounds, play a click and go back.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.environment.FindmeActivity;
import com.daltelio.game_learning_kids.environment.MakePairActivity;

public final class MakePairClickListener implements View.OnClickListener {
    public final MakePairActivity activity;
    public final int action;

    public MakePairClickListener(MakePairActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.animateClick(v);
                activity.finish();
                // finish only schedules the close, so getIntent still returns the intent this
                // screen was started with, and the new copy starts from it.
                activity.startActivity(activity.getIntent());
                return;
            case 1:
                activity.animateClick(v);
                activity.finish();
                activity.overridePendingTransition(0, R.anim.slide_out_left);
                return;
            case 2:
                activity.animateClick(v);
                activity.finish();
                activity.startActivity(new Intent(activity.getApplicationContext(), FindmeActivity.class));
                return;
            default:
                activity.animateClick(v);
                activity.soundManager.stopAll();
                activity.soundManager.play(R.raw.click);
                activity.onBackPressed();
                return;
        }
    }
}
