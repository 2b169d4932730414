package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.alphabets.LetterSeqActivity;

/**
 * Holds the letter-sequence screen for the step that starts its next round (ActionRunnable2
 * step 5); run it to take that step.
 */
public final class ActivityHolder implements Runnable {
    public final LetterSeqActivity activity;

    public ActivityHolder(LetterSeqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new ActionRunnable2(this, 5).run();
    }
}
