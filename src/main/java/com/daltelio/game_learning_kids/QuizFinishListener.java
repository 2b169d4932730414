/*
 * Handles the end of the color quiz, either by leaving the activity or by resetting for another
 * round.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.view.View;

import com.daltelio.game_learning_kids.colors.ColQuizActivity;

public final class QuizFinishListener implements ActivityEventListener, ExitListener {
    public final ColQuizActivity quizActivity;

    public QuizFinishListener(ColQuizActivity colQuizActivity) {
        this.quizActivity = colQuizActivity;
    }

    @Override
    public final void onExit() {
        Activity activity = this.quizActivity;
        activity.finish();
        // A 0 enter animation means no incoming animation, and the closing screen slides out to
        // the left.
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void onFinished() {
        ColQuizActivity colQuizActivity = this.quizActivity;
        // Both counters return to zero and the balloons are hidden before the
        // next round is set up.
        colQuizActivity.tapCount = 0;
        colQuizActivity.score = 0;
        colQuizActivity.bubbleContainer.setVisibility(View.GONE);
        // reset() is called after the counters are cleared and the balloons are hidden.
        colQuizActivity.reset();
    }
}
