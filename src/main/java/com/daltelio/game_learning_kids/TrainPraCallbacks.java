/*
 * Gives the math train screen two callbacks on one object: invoke restarts play from round zero,
 * and onExit stops play, records the score and closes the activity.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.mathmatic.MathTrainPra.TrainPraActivity;

public final class TrainPraCallbacks implements Action2, ExitListener {
    public final TrainPraActivity activity;

    @Override
    public final void invoke() {
        TrainPraActivity trainPraActivity = activity;
        trainPraActivity.balloonContainer.setVisibility(View.GONE);
        trainPraActivity.soundPlayer.play(R.raw.now_lets_start_again);
        // Values are cleared and roundCount is reset before setupEquation, so the new equation
        // starts from an empty state.
        trainPraActivity.equationValues.clear();
        trainPraActivity.roundCount = 0;
        trainPraActivity.setupEquation();
    }

    public TrainPraCallbacks(TrainPraActivity trainPraActivity) {
        this.activity = trainPraActivity;
    }

    @Override
    public final void onExit() {
        TrainPraActivity trainPraActivity = activity;
        // paused is set and pending handler work is dropped first, so queued callbacks do not run
        // against a finishing activity.
        trainPraActivity.paused = true;
        if (trainPraActivity.handler != null) {
            trainPraActivity.handler.removeCallbacksAndMessages(null);
        }
        trainPraActivity.scoreBoard.recordScore(trainPraActivity.solvedCount, trainPraActivity.answerCount, trainPraActivity.getString(R.string.math_train), false);
        trainPraActivity.soundPlayer.stop();
        trainPraActivity.finish();
        trainPraActivity.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
