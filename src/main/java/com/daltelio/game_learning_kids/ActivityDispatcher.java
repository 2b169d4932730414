/*
 * Routes one callback object to one of several game screens. The constructor pairs a target with
 * an integer type, and each listener method switches on that type to cast the target and run the
 * matching screen step. invoke hides a balloon overlay and resumes or restarts a math, puzzle or
 * sequence round. onStart starts an animal-pieces round or a sticker reward, and onExit closes a
 * shapes screen with a slide-out. Type and target are fixed at construction, so a wrong pairing
 * only fails when a method runs, with a ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.daltelio.game_learning_kids.mathmatic.MathCatBank.CatBankActivity;
import com.daltelio.game_learning_kids.mathmatic.MathLab.LabAddActivity;
import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetSubActivity;
import com.daltelio.game_learning_kids.puzzles.PixelPuzzleActivity;
import com.daltelio.game_learning_kids.puzzles.animalpieces.AnimalPiecesActivity;
import com.daltelio.game_learning_kids.puzzles.sequence.CompleteSequenceActivity;
import com.daltelio.game_learning_kids.shapes.ShapePracticeActivity;
import com.daltelio.game_learning_kids.shapes.ShapeQuizActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ActivityDispatcher implements Action2, ExitListener, StatusListener, TracingEventListener {
    /**
     * Selects the branch each callback takes, and any value not named in a switch falls to that
     * switch's default branch. For example, invoke with type 7 treats the target as a
     * CompleteSequenceActivity.
     */
    public final int type;
    /**
     * Holds the screen instance for the typed constructor, or a LinkedHashSet of listeners for the
     * no-arg one; each method casts it to what its branch expects.
     */
    public final Object target;

    public ActivityDispatcher() {
        // Type 14 is paired with a set target, and of the methods here only removeListener's cast
        // accepts a set.
        type = 14;
        target = new LinkedHashSet();
    }

    @Override
    public final void invoke() {
        int type = this.type;
        Object obj = target;
        switch (type) {
            case 2:
                CatBankActivity catBankActivity = (CatBankActivity) obj;
                catBankActivity.balloonContainer.setVisibility(View.GONE);
                CountDownTimer countDownTimer = catBankActivity.roundTimer;
                // The round timer may not exist yet, and in that case only the overlay is hidden.
                if (countDownTimer != null) {
                    countDownTimer.start();
                    return;
                }
                return;
            case 3:
                LabAddActivity labAddActivity = (LabAddActivity) obj;
                labAddActivity.balloonContainer.setVisibility(View.GONE);
                // The restart prompt plays only while the activity is not paused, but the board
                // reset below runs either way.
                if (!labAddActivity.paused) {
                    labAddActivity.soundPlayer.play(R.raw.now_lets_start_again);
                }
                // State is cleared before setupRound, so the new round starts with no recorded
                // drop tags, a zero drop count and the first map image.
                labAddActivity.dropTargetTags.clear();
                labAddActivity.smileImage.setImageResource(R.drawable.map_point1);
                labAddActivity.dropCount = 0;
                labAddActivity.setupRound();
                return;
            case 4:
                MathQSetSubActivity mathQSetSubActivity = (MathQSetSubActivity) obj;
                mathQSetSubActivity.balloonContainer.setVisibility(View.GONE);
                mathQSetSubActivity.initViews();
                mathQSetSubActivity.generateEquations();
                mathQSetSubActivity.fillEquationRows();
                // The follow-up runnable is posted to the activity handler and runs one second
                // (1000 ms) after the rows are filled.
                mathQSetSubActivity.handler.postDelayed(new MathQSetRunnable(mathQSetSubActivity, 0), 1000L);
                return;
            case 5:
                PixelPuzzleActivity pixelPuzzleActivity = (PixelPuzzleActivity) obj;
                pixelPuzzleActivity.balloonContainer.setVisibility(View.GONE);
                pixelPuzzleActivity.soundPlayer.play(R.raw.lets_complete_this_picture);
                return;
            default:
                CompleteSequenceActivity completeSequenceActivity = (CompleteSequenceActivity) obj;
                completeSequenceActivity.balloonContainer.setVisibility(View.GONE);
                int answerState = completeSequenceActivity.answerState;
                // answerState 1 shows choice B and 2 shows choice C; 0 or any other value falls
                // through to choice A.
                if (answerState != 0) {
                    if (answerState == 1) {
                        completeSequenceActivity.showChoiceFragmentB();
                        return;
                    } else if (answerState == 2) {
                        completeSequenceActivity.showChoiceFragmentC();
                        return;
                    }
                }
                completeSequenceActivity.showChoiceFragmentA();
                return;
        }
    }

    @Override
    public final void onStart() {
        int type = this.type;
        Object obj = target;
        switch (type) {
            case 6:
                AnimalPiecesActivity animalPiecesActivity = (AnimalPiecesActivity) obj;
                animalPiecesActivity.scratchBg.setVisibility(View.GONE);
                animalPiecesActivity.pieceGameBg.setVisibility(View.VISIBLE);
                animalPiecesActivity.moveCount = 0;
                // The pieces are shuffled before the runnable is posted, so the posted step sees
                // the shuffled order.
                Collections.shuffle(animalPiecesActivity.pieceViewPairs);
                animalPiecesActivity.backgroundImage.post(new ActivityActionRunnable(animalPiecesActivity, 22));
                return;
            default:
                StickerBookActivity stickerBookActivity = (StickerBookActivity) obj;
                stickerBookActivity.setHintVisible(false);
                stickerBookActivity.stickerWindow.setBackgroundColor(stickerBookActivity.getResources().getColor(R.color.transparent_black));
                stickerBookActivity.clearMiddleChild();
                stickerBookActivity.startRaysAnimation();
                Log.d("dsds", "getting called");
                // The chosen sticker is saved only when firstDraw is set, while the sound and
                // collect button below run every time.
                if (stickerBookActivity.firstDraw) {
                    stickerBookActivity.saveSelectedSticker();
                }
                stickerBookActivity.soundPlayer.play(R.raw.you_got_a_sticker);
                StickerBookActivity.showCollectButton(stickerBookActivity);
                // locked is set last, after the reward sound and collect button have been started.
                stickerBookActivity.locked = true;
                return;
        }
    }

    public final void syncOnLock() {
        // Acquires the monitor of the target, cast to Dispatcher, and releases it at once, so the
        // call blocks until no other thread holds that lock.
        synchronized (((Dispatcher) this.target)) {
        }
    }

    @Override
    public final void onExit() {
        int type = this.type;
        Object obj = target;
        switch (type) {
            case 8:
                ShapePracticeActivity shapePracticeActivity = (ShapePracticeActivity) obj;
                shapePracticeActivity.finish();
                // Runs after finish, so the closing screen uses no enter animation and
                // slide_out_left as its exit animation.
                shapePracticeActivity.overridePendingTransition(0, R.anim.slide_out_left);
                return;
            default:
                ShapeQuizActivity shapeQuizActivity = (ShapeQuizActivity) obj;
                shapeQuizActivity.finish();
                shapeQuizActivity.overridePendingTransition(0, R.anim.slide_out_left);
                return;
        }
    }

    public ActivityDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onStop() {
        ((StickerBookActivity) this.target).setHintVisible(false);
    }

    /**
     * Synchronized on this dispatcher. The target must be the Set from the no-arg constructor, and
     * removing a callback that is absent leaves the set unchanged.
     */
    public final synchronized void removeListener(RegisteredCallback callback) {
        ((Set) this.target).remove(callback);
    }
}
