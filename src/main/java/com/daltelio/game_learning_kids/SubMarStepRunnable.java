package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.mathmatic.MathSubmar.SubMarActivity;

/**
 * Steps of a submarine round, one view at a time from index up to count. Kind 0 slides the answer
 * slots in, 500 ms apart. Kind 1 reads the solved equation aloud: it plays the sound of each
 * expected tag and pulses its view, 800 ms apart.
 */
public final class SubMarStepRunnable implements Runnable {
    public final SubMarActivity activity;
    public final int index;
    public final int count;
    public final int kind;

    public SubMarStepRunnable(SubMarActivity activity, int index, int count, int kind) {
        this.activity = activity;
        this.index = index;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SubMarActivity a = activity;
        if (index >= count) {
            return;
        }
        if (kind == 0) {
            if (index >= a.slotLayouts.size()) {
                return;
            }
            View slot = (View) a.slotLayouts.get(index);
            TranslateAnimation slideIn = new TranslateAnimation(0f, 0f, 800f, 0f);
            slideIn.setDuration(400L);
            slot.setVisibility(View.VISIBLE);
            slot.startAnimation(slideIn);
            if (!a.isPaused) {
                a.soundPlayer.play(R.raw.wordpop);
            }
            a.uiHandler.postDelayed(new SubMarStepRunnable(a, index + 1, count, 0), 500L);
            return;
        }
        if (index < a.expectedTags.size()) {
            int tag = (Integer) a.expectedTags.get(index);
            for (int i = 0; i < a.numberItems.size(); i++) {
                if (a.numberItems.get(i).endOffset == tag) {
                    if (!a.isPaused) {
                        a.soundPlayer.play(a.numberItems.get(i).startOffset);
                    }
                    break;
                }
            }
        }
        if (index < a.digitViews.size()) {
            a.showHand((View) a.digitViews.get(index));
        }
        a.uiHandler.postDelayed(new SubMarStepRunnable(a, index + 1, count, 1), 800L);
    }
}
