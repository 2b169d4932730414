/*
 * Reveals or hints items one at a time: each run handles a single index, then posts a new instance
 * for index + 1 until index reaches count. Mode 0 reveals the views in activity.hideViews and
 * spaces steps 500 ms apart. Any other mode plays the sound of the number card matching each
 * answer tag and shows the hand on the matching slot view, spacing steps 800 ms apart. All sounds
 * are skipped while activity.isPaused is set, but the chain keeps running.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.mathmatic.MathCatBank.CatBankActivity;

import java.util.ArrayList;

public final class CatBankStepTask implements Runnable {
    public final int mode;
    public final CatBankActivity activity;
    public final int index;
    public final int count;

    @Override
    public final void run() {
        int mode = this.mode;
        CatBankActivity activity = this.activity;
        int count = this.count;
        int index = this.index;
        switch (mode) {
            case 0:
                // Ends the chain, so with count 0 the task does nothing.
                if (index >= count) {
                    return;
                }
                ConstraintLayout layout2 = (ConstraintLayout) activity.hideViews.get(index);
                if (index < 1) {
                    // Only the first view slides in from 800 pixels to the left over 300 ms; later
                    // views use the activity's own slide-in.
                    Animation aniIn = new TranslateAnimation(-800.0f, 0f, 0f, 0f);
                    aniIn.setDuration(300L);
                    layout2.setVisibility(View.VISIBLE);
                    layout2.startAnimation(aniIn);
                    if (!activity.isPaused) {
                        activity.soundPlayer.playSound(R.raw.whoose);

                    }
                } else {
                    activity.slideInLayout(layout2);
                    if (index == 1) {
                        if (!activity.isPaused) {
                            activity.soundPlayer.playSound(R.raw.whoose);
                        }
                    } else if (!activity.isPaused) {
                        activity.soundPlayer.playSound(R.raw.click);
                    }
                }
                // Example: starting at index 0 with count 3 reveals views 0, 1 and 2 at 0, 500 and
                // 1000 ms, and the run at 1500 ms returns.
                new Handler().postDelayed(new CatBankStepTask(activity, index + 1, count, 0), 500L);
                return;
            default:
                if (index >= count) {
                    return;
                }
                // Size checks skip the sound when the list is null or short, without stopping the
                // chain.
                if (activity.answerTags != null && activity.answerTags.size() > index) {
                    int answerTag = (Integer) activity.answerTags.get(index);
                    for (int j = 0; j < activity.numberCards.size(); j++) {
                        // Stops at the first card whose endOffset matches, whether or not a sound
                        // was played.
                        if (((StepRange)activity.numberCards.get(j)).endOffset == answerTag) {
                            if (!activity.isPaused){
                                activity.soundPlayer.playSound(((StepRange)activity.numberCards.get(j)).startOffset);
                                break;
                            }
                            break;
                        }
                    }
                }
                if (activity.slotViews != null && activity.slotViews.size() > index) {
                    activity.showHand((View) activity.slotViews.get(index));
                }
                new Handler().postDelayed(new CatBankStepTask(activity, index + 1, count, 1), 800L);
                return;
        }
    }

    /**
     * Mode 0 selects the reveal sequence; every other value selects the hint sequence.
     */
    public CatBankStepTask(CatBankActivity activity, int index, int count, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
        this.count = count;
    }
}
