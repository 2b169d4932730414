/*
 * Delayed step for LetterSeqActivity, chosen by mode: re-enabling the images, scoring a right
 * answer, or penalising a wrong one.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.alphabets.LetterSeqActivity;

public final class LetterSequenceRunnable implements Runnable {

    public final int mode;

    public final LetterSeqActivity activity;

    public LetterSequenceRunnable(LetterSeqActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        LetterSeqActivity activity = this.activity;
        switch (mode) {
            // Modes 0 and 1 behave the same: re-enable the letters, then the bottom images.
            case 0:
                activity.enableLetterImages();
                activity.enableBottomImages();
                break;
            case 1:
                activity.enableLetterImages();
                activity.enableBottomImages();
                break;
            case 2:
                activity.soundPlayer.play(R.raw.right);
                activity.spareIndex++;
                // spareIndex is raised before saving and cleared after, so earlier wrong answers
                // lower the saved value; from -2 it saves -1 and then resets to 0.
                new ScriptFunction(activity).saveProgress(1, activity.spareIndex, activity.getString(R.string.alpha_sequence), false);
                activity.spareIndex = 0;
                break;
            default:
                activity.soundPlayer.play(R.raw.wrong);
                // There is no reset here, so penalties add up until the next right answer saves
                // and clears them.
                activity.spareIndex--;
                break;
        }
    }
}
