/*
 * Runs one of two UI updates on a math question-set screen, chosen by the case number fixed at
 * construction. Case 1 ends the round once the screen's question index passes five. It hides the
 * options, begins the balloon animation if the balloon view reports finished, shows the result
 * with the round's correct and mistake counts, and then zeroes both counts. Below that index, and
 * for every other case, it redraws the options and their colors.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetSubActivity;

import java.util.Random;

public final class MathQSetRunnable implements Runnable {
    public final int caseId;
    public final MathQSetSubActivity activity;

    public MathQSetRunnable(MathQSetSubActivity mathQSetSubActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mathQSetSubActivity;
    }

    @Override
    public final void run() {
        int id = this.caseId;
        MathQSetSubActivity mathQSetSubActivity = this.activity;
        switch (id) {
            case 0:
                mathQSetSubActivity.showOptions();
                mathQSetSubActivity.updateColors();
                return;
            case 1:
                // After more than five questions the round ends and the result is shown
                int index = mathQSetSubActivity.currentIndex;
                // With currentIndex 6 the round ends here, while with 5 the options are shown
                // again.
                if (index > 5) {
                    // The options stay hidden but keep their layout space.
                    mathQSetSubActivity.optionsLayout.setVisibility(View.INVISIBLE);
                    Random random = new Random();
                    random.nextInt(3);
                    BalloonView balloonView = mathQSetSubActivity.balloonView;
                    // The container is shown and the animation begun only when the view exists and
                    // reports finished.
                    if (balloonView != null && balloonView.isFinished()) {
                        LogUtil.logAppended(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");
                        mathQSetSubActivity.balloonContainer.setVisibility(View.VISIBLE);
                        mathQSetSubActivity.balloonView.begin(1);
                    }
                    mathQSetSubActivity.gameResultHelper.showResult(mathQSetSubActivity.correctCount, mathQSetSubActivity.mistakes, mathQSetSubActivity.getString(R.string.math_sub_set), false);
                    // Both counts are zeroed only after showResult has received them; currentIndex
                    // is not changed here.
                    mathQSetSubActivity.correctCount = 0;
                    mathQSetSubActivity.mistakes = 0;
                    return;
                }
                mathQSetSubActivity.showOptions();
                mathQSetSubActivity.updateColors();
                return;
            default:
                mathQSetSubActivity.showOptions();
                mathQSetSubActivity.updateColors();
                return;
        }
    }
}
