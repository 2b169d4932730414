/*
 * Posted as a Runnable to move a MathQSetAddActivity to its next question or, once the set is
 * done, to a reward screen. Mode 0 always loads and shows a question, while any other mode first
 * checks the activity's currentIndex. Ending a set reads and then resets the activity's score and
 * consecutiveCorrect counters, so this task shares that state with the activity.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetAddActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.Random;

public final class NextQuestionTask implements Runnable {
    public final int mode;
    public final MathQSetAddActivity activity;

    public NextQuestionTask(MathQSetAddActivity mathQSetAddActivity, int mode) {
        this.mode = mode;
        this.activity = mathQSetAddActivity;
    }

    @Override
    public final void run() {
        MathQSetAddActivity activity = this.activity;
        // Mode 0 skips the end-of-set check, so it shows a question even when currentIndex is past
        // 5.
        switch (this.mode) {
            case 0:
                activity.loadQuestion();
                activity.showQuestion();
                return;
            default:
                // Questions continue while currentIndex is 5 or less; a higher index ends the
                // set.
                if (activity.currentIndex <= 5) {
                    activity.loadQuestion();
                    activity.showQuestion();
                } else {
                    // This hides the question layout but keeps its space in the layout.
                    activity.optionsLayout.setVisibility(View.INVISIBLE);
                    // The set is finished: randomly open the sticker book, the diamond reward or an ad.
                    int nextInt = new Random().nextInt(3);
                    Intent intent;
                    // nextInt(3) yields 0, 1 or 2: 1 opens StickerBookActivity, 2 opens
                    // DiamonRewardActivity, and 0 falls through to the balloon branch.
                    if (nextInt == 1) {
                        // Stores an intent for MathQSetAddActivity in GameConfig2.nextIntent
                        // before this activity finishes.
                        GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), MathQSetAddActivity.class);
                        activity.finish();
                        intent = new Intent(activity, StickerBookActivity.class);
                        activity.startActivity(intent);
                    } else if (nextInt != 2) {
                        BalloonController adController = activity.balloonView;
                        // When the balloon view is missing or not ready, no new screen opens and
                        // the activity stays with its question layout hidden, though progress is
                        // still saved below.
                        if (adController != null && adController.isReady()) {
                            LogHelper.appendAndLog(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");
                            activity.balloonContainer.setVisibility(View.VISIBLE);
                            activity.balloonView.start(1);
                        }
                    } else {
                        GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), MathQSetAddActivity.class);
                        activity.finish();
                        intent = new Intent(activity, DiamonRewardActivity.class);
                        activity.startActivity(intent);
                    }
                    // Runs after every branch, so the score reached at the end of the set is saved
                    // before both counters return to zero; with a score of 4, the saved value is 4
                    // and the next set starts from 0.
                    activity.progressReporter.saveProgress(activity.score, activity.consecutiveCorrect,
                            activity.getString(R.string.math_add_set), false);
                    activity.score = 0;
                    activity.consecutiveCorrect = 0;
                }
                return;
        }
    }
}
