/*
 * Carries out one numbered step of the number-balancing screen on NumBalancingActivity, usually
 * posted through its delayHandler with a delay. Several steps post further steps and so form timed
 * chains. Step 2 leads to 13 and 14 (praise, then cleanup and a reward), step 4 leads to 10, 11
 * and 12 (hide and disable, show stars, build a new round), and step 8 leads to the default step.
 * Other steps play a prompt, slide a layout in or highlight a box. Because every step touches
 * views, the runnables must run on the UI thread.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.numbers.NumBalancingActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.Random;

public final class BalancingStepRunnable implements Runnable {
    /**
     * Selects the case in run(). Values 0 to 14 have their own cases, and any other value, such as
     * the 15 posted by step 8, plays the dividing instruction.
     */
    public final int step;
    public final NumBalancingActivity activity;

    public BalancingStepRunnable(NumBalancingActivity numBalancingActivity, int i) {
        this.step = i;
        this.activity = numBalancingActivity;
    }

    @Override
    public final void run() {
        NumBalancingActivity numBalancingActivity = this.activity;
        switch (this.step) {
            case 0:
                numBalancingActivity.soundManager.playSound(R.raw.chose_one_of_the_games);
                return;
            case 1:
                numBalancingActivity.animal2View.setVisibility(View.VISIBLE);
                numBalancingActivity.animal1View.setVisibility(View.VISIBLE);
                View animal1 = numBalancingActivity.animal1View;
                View animal2 = numBalancingActivity.animal2View;
                // Starts both animals 600 px below their place and slides them up over 1 second.
                // fillAfter keeps them at the end position, and both views share one Animation
                // instance, so they move in step.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 600.0f, 0.0f);
                translateAnimation.setDuration(1000);
                translateAnimation.setFillAfter(true);
                animal1.startAnimation(translateAnimation);
                animal2.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new BalancingAnimationListener(numBalancingActivity, 0));
                return;
            case 2:
                numBalancingActivity.soundManager.playSound(R.raw.quest_complete);
                numBalancingActivity.blueHighlight.setVisibility(View.VISIBLE);
                numBalancingActivity.redHighlight.setVisibility(View.VISIBLE);
                numBalancingActivity.fadeInOutView(numBalancingActivity.blueHighlight);
                numBalancingActivity.fadeInOutView(numBalancingActivity.redHighlight);
                Handler handler = numBalancingActivity.delayHandler;
                // Counting from this step, praise plays after 1.7 s and the cleanup and reward
                // step runs after 2.5 s.
                handler.postDelayed(new BalancingStepRunnable(numBalancingActivity, 13), 1700);
                handler.postDelayed(new BalancingStepRunnable(numBalancingActivity, 14), 2500);
                return;
            case 3:
                numBalancingActivity.soundManager.playSound(R.raw.thats_it);
                return;
            case 4:
                // Both boxes' counters and targets go back to 0 and running animations are
                // cleared, so the next round starts from a known state. The staged reset below
                // then hides the board at 1 s, shows stars at 2 s and builds the next round at 2.6
                // s.
                numBalancingActivity.box1Progress = 0;
                numBalancingActivity.box2Progress = 0;
                numBalancingActivity.box1Target = 0;
                numBalancingActivity.box2Target = 0;
                numBalancingActivity.animal1View.clearAnimation();
                numBalancingActivity.animal2View.clearAnimation();
                numBalancingActivity.box1Layout.clearAnimation();
                numBalancingActivity.box2Layout.clearAnimation();
                numBalancingActivity.packetLayout.clearAnimation();
                numBalancingActivity.animal1View.setVisibility(View.INVISIBLE);
                numBalancingActivity.animal2View.setVisibility(View.INVISIBLE);
                numBalancingActivity.soundManager.playSound(R.raw.random_anim_boing);
                Handler resetHandler = numBalancingActivity.delayHandler;
                resetHandler.postDelayed(new BalancingStepRunnable(numBalancingActivity, 10), 1000);
                resetHandler.postDelayed(new BalancingStepRunnable(numBalancingActivity, 11), 2000);
                resetHandler.postDelayed(new BalancingStepRunnable(numBalancingActivity, 12), 2600);
                return;
            case 5:
                numBalancingActivity.blueHighlight.setVisibility(View.VISIBLE);
                numBalancingActivity.fadeInOutView(numBalancingActivity.blueHighlight);
                numBalancingActivity.soundManager.playSound(R.raw.this_one_has_too_many);
                return;
            case 6:
                numBalancingActivity.redHighlight.setVisibility(View.VISIBLE);
                numBalancingActivity.fadeInOutView(numBalancingActivity.redHighlight);
                numBalancingActivity.soundManager.playSound(R.raw.this_one_has_too_many);
                return;
            case 7:
                numBalancingActivity.box2Layout.setVisibility(View.VISIBLE);
                numBalancingActivity.slideInLayout(numBalancingActivity.box2Layout);
                return;
            case 8:
                numBalancingActivity.packetLayout.setVisibility(View.VISIBLE);
                numBalancingActivity.slideInLayout(numBalancingActivity.packetLayout);
                numBalancingActivity.delayHandler.postDelayed(new BalancingStepRunnable(numBalancingActivity, 15), 1000);
                return;
            case 9:
                // The sliding hint hand is shown only while no round has been completed. It moves
                // 450 px to the right over 2 seconds, and a repeat count of -1 repeats it without
                // end.
                if (numBalancingActivity.roundsCompleted == 0) {
                    View hand = numBalancingActivity.hintHand;
                    TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 450.0f, 0.0f, 0.0f);
                    translateAnimation2.setDuration(2000);
                    translateAnimation2.setFillAfter(true);
                    hand.startAnimation(translateAnimation2);
                    translateAnimation2.setRepeatMode(-1);
                    translateAnimation2.setRepeatCount(-1);
                    translateAnimation2.setAnimationListener(new BalancingAnimationListener(numBalancingActivity, 2));
                }
                // This loop runs to box1Layout's child count rather than the id array's length. So
                // box1CellIds must hold at least as many ids as box1Layout has children, or the
                // indexing throws.
                for (int i = 0; i < numBalancingActivity.box1Layout.getChildCount(); i++) {
                    ((ImageView) numBalancingActivity.findViewById(numBalancingActivity.box1CellIds[i])).setEnabled(true);
                }
                // The other two loops enable every id in box2CellIds and packetCellIds, however
                // many children their layouts have.
                int box2Index = 0;
                while (true) {
                    int[] box2CellIds = numBalancingActivity.box2CellIds;
                    if (box2Index >= box2CellIds.length) {
                        break;
                    }
                    ((ImageView) numBalancingActivity.findViewById(box2CellIds[box2Index])).setEnabled(true);
                    box2Index++;
                }
                int packetIndex = 0;
                while (true) {
                    int[] packetCellIds = numBalancingActivity.packetCellIds;
                    if (packetIndex < packetCellIds.length) {
                        ((ImageView) numBalancingActivity.findViewById(packetCellIds[packetIndex])).setEnabled(true);
                        packetIndex++;
                    } else {
                        return;
                    }
                }
            case 10:
                numBalancingActivity.box1Layout.setVisibility(View.INVISIBLE);
                numBalancingActivity.box2Layout.setVisibility(View.INVISIBLE);
                numBalancingActivity.blueHighlight.clearAnimation();
                numBalancingActivity.redHighlight.clearAnimation();
                numBalancingActivity.redHighlight.setVisibility(View.INVISIBLE);
                numBalancingActivity.blueHighlight.setVisibility(View.INVISIBLE);
                numBalancingActivity.packetLayout.setVisibility(View.INVISIBLE);
                numBalancingActivity.hintHand.setVisibility(View.INVISIBLE);
                // The cell groups enabled in step 9 are disabled again here while the board is
                // hidden.
                numBalancingActivity.disableBox1Cells();
                numBalancingActivity.disableBox2Cells();
                numBalancingActivity.disablePacketCells();
                return;
            case 11:
                numBalancingActivity.showStars();
                return;
            case 12:
                numBalancingActivity.startNewRound();
                numBalancingActivity.setupPacketViews();
                return;
            case 13:
                numBalancingActivity.getClass();
                // nextInt(2) gives 0 or 1, so adding 1 picks clip 1 or clip 2 with even odds.
                int nextInt = new Random().nextInt(2) + 1;
                if (nextInt == 1) {
                    numBalancingActivity.soundManager.playSound(R.raw.awesome_did_it);
                    return;
                } else if (nextInt == 2) {
                    numBalancingActivity.soundManager.playSound(R.raw.awesome_you_did_it);
                    return;
                } else {
                    return;
                }
            case 14:
                numBalancingActivity.blueHighlight.clearAnimation();
                numBalancingActivity.blueHighlight.setVisibility(View.INVISIBLE);
                numBalancingActivity.redHighlight.clearAnimation();
                numBalancingActivity.redHighlight.setVisibility(View.INVISIBLE);
                // Progress is saved before the random choice, so it is recorded whichever reward
                // follows.
                numBalancingActivity.sessionHelper.saveProgress(1, 1, numBalancingActivity.getString(R.string.num_balance_it), true);
                // nextInt(3) returns 0, 1 or 2, each about a third of the time. A 1 opens the
                // sticker book, a 2 opens the diamond reward, and a 0 stays on this screen with
                // balloons.
                int choice = new Random().nextInt(3);
                if (choice == 1) {
                    // An intent for this activity is stored in GameConfig2.nextIntent before
                    // this screen finishes.
                    GameConfig2.nextIntent = new Intent(numBalancingActivity.getApplicationContext(), NumBalancingActivity.class);
                    // finish() only marks the activity to close, so the startActivity call after
                    // it still launches the reward screen.
                    numBalancingActivity.finish();
                    numBalancingActivity.startActivity(new Intent(numBalancingActivity, StickerBookActivity.class));
                    return;
                } else if (choice == 2) {
                    GameConfig2.nextIntent = new Intent(numBalancingActivity.getApplicationContext(), NumBalancingActivity.class);
                    numBalancingActivity.finish();
                    numBalancingActivity.startActivity(new Intent(numBalancingActivity, DiamonRewardActivity.class));
                    return;
                } else {
                    numBalancingActivity.box1Progress = 0;
                    BalloonCelebrationView particleView = numBalancingActivity.balloonView;
                    // Balloons start only when the view exists and reports its frame finished.
                    // Otherwise this outcome does nothing visible beyond resetting box1Progress.
                    if (particleView != null && particleView.isFrameFinished()) {
                        DebugLog.appendAndLog(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
                        numBalancingActivity.balloonContainer.setVisibility(View.VISIBLE);
                        numBalancingActivity.balloonView.start(15);
                        return;
                    }
                    return;
                }
            default:
                // Reached from step 8 after 1 s, and by any step number that has no case of its
                // own.
                numBalancingActivity.soundManager.playSound(R.raw.divide_equal_share);
                return;
        }
    }
}
