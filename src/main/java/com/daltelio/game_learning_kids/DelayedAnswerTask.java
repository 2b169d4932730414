package com.daltelio.game_learning_kids;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.numbers.NumQuizActivity;

/**
 * Runs half a second after a right answer on the number quiz (index: which of the three answer
 * images was tapped). The right image bounces; after ten right answers the quiz is scored and
 * finishRound decides what comes next, otherwise the next question is asked.
 */
public final class DelayedAnswerTask implements Runnable {
    public static final int QUESTIONS_PER_QUIZ = 10;

    public final NumQuizActivity activity;
    public final int index;

    public DelayedAnswerTask(NumQuizActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        NumQuizActivity activity = this.activity;
        ImageView[] answers = {activity.answerView1, activity.answerView2, activity.answerView3};
        answers[this.index].startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
        activity.roundIndex++;
        if (activity.roundIndex >= QUESTIONS_PER_QUIZ) {
            activity.roundIndex = 0;
            activity.finishRound();
        } else {
            activity.startQuestion();
        }
    }
}
