/*
 * Handles clicks in the single duck shooting game. Mode 0 is the shot and any other mode is the
 * back button. A shot plays the hit sound, empties the ball, schedules the next step, and then
 * tests every duck in both layouts against the aim window from spareFloat1 to spareFloat2. Each
 * duck inside the window is shown as dead, gets follow-up steps posted, is added to hintViews and
 * adds a point to spareInt15, which countText displays. The back path animates the button, plays a
 * click sound only while the activity is resumed, and leaves through onBackPressed.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;

public final class SingleDuckClickListener implements View.OnClickListener {
    public final int mode;
    public final SingleDuckActivity activity;

    public SingleDuckClickListener(SingleDuckActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SingleDuckActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.soundPlayer.play(R.raw.hitduck);
                activity.ballView.setImageResource(R.drawable.aim_no_ball);
                // The ball stops taking clicks here, and nothing in this method makes it clickable
                // again.
                activity.ballView.setClickable(false);
                DuckShootStepTask duckShootStepTask =
                        new DuckShootStepTask(activity, 0);
                // The next shot step runs after initialDurationMillis whether or not any duck is
                // hit.
                activity.mainHandler.postDelayed(duckShootStepTask,
                        activity.initialDurationMillis);
                int c = 0;
                while (c < activity.duck2Layout.getChildCount()) {
                    // The hit test uses only the duck's x with strict bounds, so a duck exactly on
                    // an edge misses; with a window of 200 to 400, ducks at 150, 250 and 400 give
                    // one hit, the duck at 250.
                    if (activity.duck2Layout.getChildAt(c).getX() >
                            activity.spareFloat1
                            &&
                            activity.duck2Layout.getChildAt(c).getX() <
                                    activity.spareFloat2) {
                        ((ImageView) activity.duck2Layout.getChildAt(c)).setImageResource(R.drawable.duck_dead);
                        // The new Handler is bound to the looper of the clicking thread and posts
                        // step 1 after 100 ms, while step 2 goes through delayHandler after 500
                        // ms.
                        final Handler duck1Handler = new Handler();
                        duck1Handler.postDelayed(new DuckShootStepTask(activity, 1), 100L);
                        activity.hintViews.add((ImageView) activity.duck2Layout.getChildAt(c));

                        activity.delayHandler.postDelayed(new DuckShootStepTask(activity, 2), 500L);
                        // Every duck inside the window scores on its own, so two ducks hit by one
                        // shot raise the count by 2.
                        activity.spareInt15 += 1;
                        TextView countText = activity.countText;
                        AnimatorFactory.appendAndSetText(new StringBuilder(), activity.spareInt15, "", countText);
                    }
                    c++;
                }
                // Same hit test for the other layout, but the steps posted are DuckShootStepTask 3
                // and SingleDuckTask 0.
                for (int c1 = 0; c1 < activity.duck1Layout.getChildCount(); c1++) {
                    if (activity.duck1Layout.getChildAt(c1).getX() >
                            activity.spareFloat1
                            &&
                            activity.duck1Layout.getChildAt(c1).getX() <
                                    activity.spareFloat2) {
                        ((ImageView) activity.duck1Layout.getChildAt(c1)).setImageResource(R.drawable.duck_dead);
                        final Handler duck1Handler = new Handler();
                        duck1Handler.postDelayed(new DuckShootStepTask(activity, 3), 100L);
                        activity.hintViews.add((ImageView) activity.duck1Layout.getChildAt(c1));

                        activity.delayHandler.postDelayed(new SingleDuckTask(activity, 0), 500L);
                        activity.spareInt15 += 1;
                        TextView countText = activity.countText;
                        AnimatorFactory.appendAndSetText(new StringBuilder(), activity.spareInt15, "", countText);
                    }
                }
                break;
            default:
                int zeroValue =
                        SingleDuckActivity
                        .zeroValue;
                // The button is animated before the sound and the back navigation.
                activity.animateClick(view);

                // The click sound plays only while the activity is resumed, but onBackPressed runs
                // either way.
                if (activity.resumed) {
                    activity.soundPlayer.play(R.raw.button_click);
                }
                activity.onBackPressed();
                break;
        }
    }
}
