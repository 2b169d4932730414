package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.daltelio.game_learning_kids.alphabets.AlphabetGridPuzzle;
import com.daltelio.game_learning_kids.puzzles.WindowPuzzleActivity;

/**
 * Ends a face animation a while after it started; kind picks the screen:
 * <ul>
 * <li>2, AlphabetGridPuzzle: the talking side face stops and the animal's still front face shows
 * again;</li>
 * <li>3, WindowPuzzleActivity: the happy monkey of a won round stops, the round is recorded and the
 * balloons fly (their end starts the next round).</li>
 * </ul>
 * success tells whether the face was shown for a won round.
 */
public final class FaceAnimationTask implements Runnable {
    public final Object activity;
    public final boolean success;
    public final AnimationDrawable face;
    public final int kind;

    public FaceAnimationTask(Object activity, boolean success, AnimationDrawable face, int kind) {
        this.activity = activity;
        this.success = success;
        this.face = face;
        this.kind = kind;
    }

    @Override
    public final void run() {
        face.stop();
        switch (kind) {
            case 2: {
                AlphabetGridPuzzle puzzle = (AlphabetGridPuzzle) activity;
                puzzle.faceImage.setImageResource(puzzle.faces.get(AlphabetGridPuzzle.DEFAULT_INDEX).frontFaceResourceId);
                return;
            }
            default: {
                WindowPuzzleActivity window = (WindowPuzzleActivity) activity;
                window.monkey.setVisibility(View.INVISIBLE);
                if (!success) {
                    window.startRound();
                    return;
                }
                window.resultManager.saveResult(window.crt, window.score, window.getString(R.string.pu_recall), false);
                window.score = 0;
                window.crt = 0;
                if (window.gameView != null && window.gameView.isFinished()) {
                    window.balloonContainer.setVisibility(View.VISIBLE);
                    window.gameView.begin(10);
                } else {
                    window.startRound();
                }
                return;
            }
        }
    }
}
