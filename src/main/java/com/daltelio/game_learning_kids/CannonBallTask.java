/*
 * Runs one of several timed steps of the cannon ball counting game against the activity's shared
 * state, picked by the task id given at construction. Instances are posted to the activity's main
 * handler, and one step can post another: step 1 schedules step 3 to unlock the cannon. Other
 * steps play feedback sounds, record the round's score and choose the next screen, slide the
 * monster and cannon into view, or start a round by enabling all ten hamster tiles. Most steps
 * read ItemList's first entry for the answer and its sound.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.numbers.CannonBall_10s;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class CannonBallTask implements Runnable {
    public final int taskId;
    public final CannonBall_10s ball;

    public CannonBallTask(CannonBall_10s ball, int taskId) {
        this.taskId = taskId;
        this.ball = ball;
    }

    @Override
    public final void run() {
        CannonBall_10s ball = this.ball;
        switch (this.taskId) {
            // Touch feedback; nothing is played while the game is paused.
            case 0:
                if (!ball.isPaused) {
                    ball.soundManager.play(R.raw.touch);
                    break;
                }
                break;
            case 1:
                // ItemList must hold at least one entry. The first entry's count becomes the
                // answer expected from the player.
                ball.correctAnswer = ((SizedResource) ball.ItemList.get(0)).count;
                if (!ball.isPaused) {
                    ball.soundManager.play(((SizedResource) ball.ItemList.get(0)).resourceId);
                }
                if (ball.touchedHamster != null) {
                    ball.enableTiles(ball.touchedHamster, ball.lastAnswerCorrect);
                }
                // The cannon stays disabled until step 3 runs 1500 ms later.
                ball.mainHandler.postDelayed(new CannonBallTask(ball, 3), 1500L);
                break;
            // End of a round: score is saved, counters are cleared and the next scene is picked at
            // random.
            case 2:
                if (!ball.isPaused) {
                    ball.soundManager.play(R.raw.clap);
                }
                // The result is recorded before both counters are zeroed below; the reverse order
                // would store zeros.
                ball.scoreTracker.addResult(ball.correctCount, ball.scoreCounter, ball.getString(R.string.num_cannon_102030), false);
                ball.scoreCounter = 0;
                ball.correctCount = 0;
                int sceneMode = RandomUtil.randomInt(3);
                if (sceneMode == 1) {
                    // Before leaving for the sticker book, an intent back to this game is stored
                    // in GameConfig2.nextIntent.
                    GameConfig2.nextIntent = new Intent(ball.getApplicationContext(), CannonBall_10s.class);
                    ball.finish();
                    ball.startActivity(new Intent(ball, StickerBookActivity.class));
                } else if (sceneMode == 2) {
                    GameConfig2.nextIntent = new Intent(ball.getApplicationContext(), CannonBall_10s.class);
                    ball.finish();
                    ball.startActivity(new Intent(ball, DiamonRewardActivity.class));
                } else {
                    ball.totalCount = 0;
                    // totalCount is reset either way, but the balloon effect restarts only once
                    // its previous run has finished.
                    if (ball.effectView != null && ball.effectView.isFinished()) {
                        DebugLog.appendAndLog(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidthTag, "dsds");
                        ball.balloonContainer.setVisibility(View.VISIBLE);
                        ball.effectView.begin(10);
                        break;
                    }
                }
                break;
            // Runs 1500 ms after step 1 so the player cannot fire again at once.
            case 3:
                ball.cannonTop.setEnabled(true);
                break;
            case 4:
                ball.animateMonster();
                /* Slide the monster layout up into place (duration 1000ms) */
                Animation slideAnim = new TranslateAnimation(0.0f, 0.0f, 3000.0f, 0.0f);
                slideAnim.setDuration(1000L);
                slideAnim.setFillAfter(true);
                ball.monsterLayout.startAnimation(slideAnim);
                slideAnim.setAnimationListener(new BallAnimationListener(ball, 1));
                /* Slide the cannon frame up into place */
                Animation fadeAnim = new TranslateAnimation(0.0f, 0.0f, 3000.0f, 0.0f);
                fadeAnim.setDuration(1000L);
                fadeAnim.setFillAfter(true);
                ball.cannonFrame.startAnimation(fadeAnim);
                fadeAnim.setAnimationListener(new BallAnimationListener(ball, 0));
                break;
            // Any other task id starts a round; unlike step 1, the item's sound plays here even
            // when paused.
            default:
                ball.soundManager.play(((SizedResource) ball.ItemList.get(0)).resourceId);
                ball.correctAnswer = ((SizedResource) ball.ItemList.get(0)).count;
                ball.hamT1.setEnabled(true);
                ball.hamT2.setEnabled(true);
                ball.hamT3.setEnabled(true);
                ball.hamT4.setEnabled(true);
                ball.hamT5.setEnabled(true);
                ball.hamT6.setEnabled(true);
                ball.hamTile7.setEnabled(true);
                ball.hamTile8.setEnabled(true);
                ball.hamTile9.setEnabled(true);
                ball.hamTile10.setEnabled(true);
                // The hint hand appears only on the first round; gameStarted keeps it from
                // showing again.
                if (!ball.gameStarted) {
                    ball.hintHand.setVisibility(View.VISIBLE);
                    ball.hintHand.startAnimation(AnimationUtils.loadAnimation(ball, R.anim.zoom_in_out_low));
                    ball.gameStarted = true;
                    break;
                }
                break;
        }
    }
}
