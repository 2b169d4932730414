/*
 * Closes or restarts a game screen, chosen by an integer case id given at construction together
 * with the screen it acts on. The object serves two callback roles: onExit, from ExitListener,
 * shuts the screen down, and invoke, from Action2, starts a fresh round. Each branch casts the
 * stored BaseActivity to the one activity class that id expects. Whoever builds the runner must
 * therefore pair the id and the target correctly, because a mismatch throws ClassCastException
 * only when the callback fires. Most exit branches finish the activity and then override its
 * transition, while a few first release sounds, a handler, a timer or saved progress.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;
import com.daltelio.game_learning_kids.mathmatic.ConnectDots.MathCountDotsActivity;
import com.daltelio.game_learning_kids.mathmatic.MathCatBank.CatBankActivity;
import com.daltelio.game_learning_kids.mathmatic.MathIceCreamMatch.MathIceCreamMatchActivity;
import com.daltelio.game_learning_kids.mathmatic.MathLab.LabSubTraActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.SelActivity;
import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetAddActivity;
import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetSubActivity;
import com.daltelio.game_learning_kids.mathmatic.MathSubmar.SubMarActivity;
import com.daltelio.game_learning_kids.mathmatic.parMath.ParaMathActivity;
import com.daltelio.game_learning_kids.music.DrumsActivity;
import com.daltelio.game_learning_kids.music.FluteActivity;
import com.daltelio.game_learning_kids.music.Piano2Activity;
import com.daltelio.game_learning_kids.music.PianoActivity;
import com.daltelio.game_learning_kids.music.XylophoneActivity;
import com.daltelio.game_learning_kids.numbers.ArrangeCalculatorActivity;
import com.daltelio.game_learning_kids.numbers.NumBingoActivity;
import com.daltelio.game_learning_kids.numbers.NumCountingActivity;
import com.daltelio.game_learning_kids.numbers.NumEquationActivity;
import com.daltelio.game_learning_kids.numbers.NumFishingActivity;
import com.daltelio.game_learning_kids.numbers.NumNumbersActivity;
import com.daltelio.game_learning_kids.numbers.NumQuizActivity;
import com.daltelio.game_learning_kids.pixelart.PixelDarwingActivity;
import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;
import com.daltelio.game_learning_kids.puzzles.LostObjectPeekaboo;
import com.daltelio.game_learning_kids.puzzles.MemoryMatchActivity;
import com.daltelio.game_learning_kids.puzzles.MySantaActivity;
import com.daltelio.game_learning_kids.puzzles.PixelPuzzleActivity;
import com.daltelio.game_learning_kids.puzzles.RatvsRatActivity;
import com.daltelio.game_learning_kids.puzzles.RopeWayActivity;

public final class CaseRunner implements ExitListener, Action2 {
    /**
     * Selects the branch in both callbacks. onExit names 0 to 3, 5 to 7 and 9 to 28 and sends
     * every other value, including 4 and 8, to the RopeWayActivity branch. invoke names only 4 and
     * sends every other value to the SubMarActivity branch.
     */
    public final int caseId;
    /**
     * The screen acted on, stored only as BaseActivity. It is narrowed by the cast in whichever
     * branch caseId selects, so nothing checks the pairing when the runner is built.
     */
    public final BaseActivity target;

    public CaseRunner(BaseActivity target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onExit() {
        int i = this.caseId;

        // Each case narrows target to its own activity class, so the case number alone decides
        // which fields and methods are touched.
        switch (i) {
            case 0:
                JigsawPuzzleActivity activity = (JigsawPuzzleActivity) this.target;
                activity.finish();
                // Called right after finish so that the closing animation applies. Enter animation
                // 0 means the screen coming back has no animation, and the leaving screen slides
                // out to the left; the same pair follows finish in every branch except the
                // xylophone one.
                activity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 1:
                MathCountDotsActivity activity1 = (MathCountDotsActivity) this.target;
                // The sound manager is released before finish, while the activity is still alive;
                // the SelActivity branch below does the same with its own sound manager.
                activity1.soundManager.release();
                activity1.finish();
                activity1.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 2:
                CatBankActivity activity2 = (CatBankActivity) this.target;
                // The paused flag is set first, so code that reads it sees the screen as stopped
                // before the cleanup steps below run.
                activity2.isPaused = true;
                if (activity2.handler != null) {
                    // A null token removes every pending callback and message on this handler, so
                    // no delayed step is left queued for a finishing activity. The null check
                    // covers a handler that was never created.
                    activity2.handler.removeCallbacksAndMessages(null);
                }
                // Saves the correct-answer count and the score under the R.string.math_pigybank
                // title, with false as the last argument. It runs before finish, while getString
                // can still read the activity's resources.
                activity2.billingHelper.saveProgress(
                        activity2.correctCount,
                        activity2.score,
                        activity2.getString(R.string.math_pigybank),
                        false
                );
                if (activity2.roundTimer != null) {
                    // Cancelling stops any further timer callbacks. Nulling the field makes a
                    // repeated exit skip this block instead of touching the old timer again.
                    activity2.roundTimer.cancel();
                    activity2.roundTimer = null;
                }
                activity2.soundPlayer.release();
                activity2.finish();
                activity2.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 3:
                MathIceCreamMatchActivity activity3 = (MathIceCreamMatchActivity) this.target;
                activity3.finish();
                activity3.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 5:
                SelActivity mathMoleActivity = (SelActivity) this.target;
                mathMoleActivity.soundManager.release();
                mathMoleActivity.finish();
                mathMoleActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 6:
                MathQSetAddActivity mathQSetAddActivity = (MathQSetAddActivity) this.target;
                mathQSetAddActivity.finish();
                mathQSetAddActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 7:
                MathQSetSubActivity mathQSetSubActivity = (MathQSetSubActivity) this.target;
                mathQSetSubActivity.finish();
                mathQSetSubActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 9:
                ParaMathActivity paraMathActivity = (ParaMathActivity) this.target;
                paraMathActivity.finish();
                paraMathActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 10:
                DrumsActivity drumsActivity = (DrumsActivity) this.target;
                drumsActivity.finish();
                drumsActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 11:
                FluteActivity fluteActivity = (FluteActivity) this.target;
                fluteActivity.finish();
                fluteActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 12:
                Piano2Activity piano2Activity = (Piano2Activity) this.target;
                piano2Activity.finish();
                piano2Activity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 13:
                PianoActivity pianoActivity = (PianoActivity) this.target;
                pianoActivity.finish();
                pianoActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 14:
                XylophoneActivity xylophoneActivity = (XylophoneActivity) this.target;

                // Unlike every other branch, no transition override follows finish, so the
                // system's default closing animation plays here.
                xylophoneActivity.finish();
                break;
            case 15:
                ArrangeCalculatorActivity arrangeCalculatorActivity = (ArrangeCalculatorActivity) this.target;
                arrangeCalculatorActivity.finish();
                arrangeCalculatorActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 16:
                NumBingoActivity numBingoActivity = (NumBingoActivity) this.target;
                numBingoActivity.finish();
                numBingoActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 17:
                NumCountingActivity numCountingActivity = (NumCountingActivity) this.target;
                numCountingActivity.finish();
                numCountingActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 18:
                NumEquationActivity numEquationActivity = (NumEquationActivity) this.target;
                numEquationActivity.finish();
                numEquationActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 19:
                NumFishingActivity numFishingActivity = (NumFishingActivity) this.target;
                numFishingActivity.finish();
                numFishingActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 20:
                NumNumbersActivity numNumbersActivity = (NumNumbersActivity) this.target;
                numNumbersActivity.finish();
                numNumbersActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 21:
                NumQuizActivity numQuizActivity = (NumQuizActivity) this.target;
                numQuizActivity.finish();
                numQuizActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 22:
                PixelDarwingActivity pixelDarwingActivity = (PixelDarwingActivity) this.target;
                pixelDarwingActivity.finish();
                pixelDarwingActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 23:
                KidSudokuActivity kidSudokuActivity = (KidSudokuActivity) this.target;
                kidSudokuActivity.finish();
                kidSudokuActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 24:
                LostObjectPeekaboo lostObjectPeekaboo = (LostObjectPeekaboo) this.target;
                lostObjectPeekaboo.finish();
                lostObjectPeekaboo.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 25:
                MemoryMatchActivity memoryMatchActivity = (MemoryMatchActivity) this.target;
                memoryMatchActivity.finish();
                memoryMatchActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 26:
                MySantaActivity mySantaActivity = (MySantaActivity) this.target;
                mySantaActivity.finish();
                mySantaActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 27:
                PixelPuzzleActivity pixelPuzzleActivity = (PixelPuzzleActivity) this.target;
                pixelPuzzleActivity.finish();
                pixelPuzzleActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            case 28:
                RatvsRatActivity ratvsRatActivity = (RatvsRatActivity) this.target;
                ratvsRatActivity.finish();
                ratvsRatActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            default:
                // Catches every id not named above, including 4 and 8. The cast succeeds only if
                // the target really is a RopeWayActivity.
                RopeWayActivity ropeWayActivity = (RopeWayActivity) this.target;
                ropeWayActivity.finish();
                ropeWayActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
        }
    }

    @Override
    public final void invoke() {
        int i = this.caseId;
        // Only id 4 has its own branch; any other id is handled as a SubMarActivity.
        switch (i) {
            case 4:
                LabSubTraActivity activity2 = (LabSubTraActivity) this.target;
                // The balloon overlay is removed from layout first, so it is not shown over the
                // restarted round.
                activity2.balloonContainer.setVisibility(View.GONE);
                // The restart prompt is skipped while this screen is paused. The SubMarActivity
                // branch, by contrast, plays its prompt unconditionally.
                if (!activity2.paused) {
                    activity2.soundPlayer.playSound(R.raw.now_lets_start_again);
                }
                // Old answers are cleared, the face image is reset and the attempt count is set to
                // 0 before setupNewRound runs, so the new round is built from cleared state.
                activity2.answerValues.clear();
                activity2.smileView.setImageResource(R.drawable.map_point1);
                activity2.attemptCount = 0;
                activity2.setupNewRound();
                break;

            default:
                SubMarActivity subMarActivity = (SubMarActivity) this.target;
                subMarActivity.balloonContainer.setVisibility(View.GONE);
                // Plays the restart prompt every time, whatever the pause state.
                subMarActivity.soundPlayer.playSound(R.raw.now_lets_start_again);
                // Expected tags, drag attempts and popped bubbles are all reset before setupRound.
                // Keep this order: clear the old state first, then build the round.
                subMarActivity.expectedTags.clear();
                subMarActivity.smileImage.setImageResource(R.drawable.map_point1);
                subMarActivity.dragAttempts = 0;
                subMarActivity.bubblesPopped = 0;
                subMarActivity.setupRound();
                break;
        }
    }
}
