/*
 * A Runnable that clears the colour-practice screen between rounds and then either starts another
 * round or ends the block. The branches for mode 0, mode 1 and any other mode all run the same
 * steps on the shared ColPracticeActivity. They hide the three choice images and the colour label,
 * increment spareCounter, and then call finishRound on every fifth count or resetRound otherwise.
 * The counter lives on the activity, so every task run against that activity advances the same
 * count, whatever its mode.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import com.daltelio.game_learning_kids.colors.ColPracticeActivity;

public final class ColPracticeTask implements Runnable {
    /**
     * Picks the branch in run. All branches are identical, so this value does not change the
     * outcome.
     */
    public final int mode;
    public final ColPracticeActivity activity;

    public ColPracticeTask(ColPracticeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ColPracticeActivity colPracticeActivity = this.activity;
                // The choices and label are hidden but keep their layout space, so the screen
                // does not reflow between rounds.
                colPracticeActivity.choice1Image.setVisibility(View.INVISIBLE);
                colPracticeActivity.choice2Image.setVisibility(View.INVISIBLE);
                colPracticeActivity.choice3Image.setVisibility(View.INVISIBLE);
                colPracticeActivity.colorText.setVisibility(View.INVISIBLE);
                // The counter is bumped before the check; every fifth round (5, 10, 15...) leaves
                // through finishRound(), while rounds 1 to 4 of each block call
                // resetRound().
                int i = colPracticeActivity.spareCounter + 1;
                colPracticeActivity.spareCounter = i;
                if (i % 5 == 0) {
                    // finishRound is static and takes the activity as its argument. When it runs,
                    // resetRound is not called in the same run.
                    ColPracticeActivity.finishRound(colPracticeActivity);
                    break;
                } else {
                    colPracticeActivity.resetRound();
                    break;
                }
            case 1:
                // Mode 1 repeats the mode 0 steps on the same activity and the same counter.
                ColPracticeActivity colPracticeActivity2 = this.activity;
                colPracticeActivity2.choice1Image.setVisibility(View.INVISIBLE);
                colPracticeActivity2.choice2Image.setVisibility(View.INVISIBLE);
                colPracticeActivity2.choice3Image.setVisibility(View.INVISIBLE);
                colPracticeActivity2.colorText.setVisibility(View.INVISIBLE);
                int i2 = colPracticeActivity2.spareCounter + 1;
                colPracticeActivity2.spareCounter = i2;
                if (i2 % 5 == 0) {
                    ColPracticeActivity.finishRound(colPracticeActivity2);
                    break;
                } else {
                    colPracticeActivity2.resetRound();
                    break;
                }
            default:
                // Any mode other than 0 or 1 ends up here with the same steps. For example, with
                // spareCounter at 9, this run sets it to 10 and calls finishRound.
                ColPracticeActivity colPracticeActivity3 = this.activity;
                colPracticeActivity3.choice1Image.setVisibility(View.INVISIBLE);
                colPracticeActivity3.choice2Image.setVisibility(View.INVISIBLE);
                colPracticeActivity3.choice3Image.setVisibility(View.INVISIBLE);
                colPracticeActivity3.colorText.setVisibility(View.INVISIBLE);
                int i3 = colPracticeActivity3.spareCounter + 1;
                colPracticeActivity3.spareCounter = i3;
                if (i3 % 5 == 0) {
                    ColPracticeActivity.finishRound(colPracticeActivity3);
                    break;
                } else {
                    colPracticeActivity3.resetRound();
                    break;
                }
        }
    }
}
