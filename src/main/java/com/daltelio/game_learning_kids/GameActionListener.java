package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;

public final class GameActionListener implements Action2, ExitListener {
    public final GreaterThanLessThanActivity activity;

    public GameActionListener(GreaterThanLessThanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void restartGame() {
        // Every round view is hidden here. The delayed step posted below brings the game back.
        this.activity.roundCount = 0;
        this.activity.resultLayout.setVisibility(View.GONE);
        this.activity.leftNumberView.setVisibility(View.INVISIBLE);
        this.activity.rightNumberView.setVisibility(View.INVISIBLE);
        this.activity.signView.setVisibility(View.INVISIBLE);
        this.activity.greaterButton.setVisibility(View.INVISIBLE);
        this.activity.lessButton.setVisibility(View.INVISIBLE);
        this.activity.equalButton.setVisibility(View.INVISIBLE);
        this.activity.hintView.setVisibility(View.INVISIBLE);
        this.activity.correctCount = 0;
        this.activity.wrongCount = 0;
        this.activity.rightNumber = 0;
        this.activity.leftNumber = 0;
        this.activity.answerIndex = 0;
        this.activity.step = 0;
        this.activity.answered = false;
        // All counters and flags are reset before this is posted, so step 6 runs two seconds later
        // against a fresh round.
        this.activity.handler.postDelayed(new DelayedStepRunnable(this.activity, 6), 2000);
    }

    @Override
    public final void closeScreen() {
        int i = GreaterThanLessThanActivity.levelCount;
        this.activity.finish();
        // Must follow finish() so the slide-out replaces the default exit animation. 0 means no
        // enter animation.
        this.activity.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
