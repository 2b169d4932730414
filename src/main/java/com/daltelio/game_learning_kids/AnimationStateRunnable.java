/*
 * Runs one step of an animation on a WhichOnNumActivity, chosen by step, when it is posted or
 * called later. Step 0 stops the animation and shows the caterpillar image again. Steps 1, 3 and
 * any other value stop it and show the owl image. Step 2 starts the animation, plays the first
 * queued sound, and readies the screen for an answer: it sets the answer flags and lets both
 * boards take clicks.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;

import com.daltelio.game_learning_kids.numbers.WhichOnNumActivity;

import java.util.ArrayList;

public final class AnimationStateRunnable implements Runnable {
    /**
     * Chooses the branch in run; 0, 1, 2 and 3 have their own cases, and any other value does the
     * same as 1 and 3.
     */
    public final int step;
    public final WhichOnNumActivity activity;
    public final AnimationDrawable drawable;

    @Override
    public final void run() {
        int stepValue = step;
        AnimationDrawable animation = drawable;
        WhichOnNumActivity host = activity;
        switch (stepValue) {
            case 0: {
                int defaultIndex = WhichOnNumActivity.DEFAULT_INDEX;
                host.getClass();
                animation.stop();
                host.capFaceView.setImageResource(R.drawable.catepiller_part_1);
                return;
            }
            case 1: {
                int defaultIndex = WhichOnNumActivity.DEFAULT_INDEX;
                host.getClass();
                animation.stop();
                host.owlView.setImageResource(R.drawable.owl_tap1);
                return;
            }
            case 2: {
                int defaultIndex = WhichOnNumActivity.DEFAULT_INDEX;
                host.getClass();
                // Step 2 is the only branch that starts the animation; every other branch stops
                // it.
                animation.start();
                SoundPlayer player = host.soundPlayer;
                ArrayList queue = host.soundQueue;
                // The head of soundQueue is read three times and never removed, so the queue must
                // hold at least one entry here, or get(0) throws IndexOutOfBoundsException.
                player.play((Integer) queue.get(0));
                host.pendingSound = (Integer) queue.get(0);
                // answerSwapped is true only when the prompt just played is the
                // which_one_is_smaller sound, and false for any other prompt.
                if (((Integer) queue.get(0)).intValue() == R.raw.which_one_is_smaller) {
                    host.answerSwapped = true;
                } else {
                    host.answerSwapped = false;
                }
                // Each new prompt clears wrongAnswered, then both boards can be clicked again.
                host.wrongAnswered = false;
                host.board1View.setClickable(true);
                host.board2View.setClickable(true);
                return;
            }
            case 3: {
                int defaultIndex = WhichOnNumActivity.DEFAULT_INDEX;
                host.getClass();
                animation.stop();
                host.owlView.setImageResource(R.drawable.owl_tap1);
                return;
            }
            default: {
                int defaultIndex = WhichOnNumActivity.DEFAULT_INDEX;
                host.getClass();
                animation.stop();
                host.owlView.setImageResource(R.drawable.owl_tap1);
                return;
            }
        }
    }

    public AnimationStateRunnable(WhichOnNumActivity activity, AnimationDrawable drawable, int step) {
        this.step = step;
        this.activity = activity;
        this.drawable = drawable;
    }
}
