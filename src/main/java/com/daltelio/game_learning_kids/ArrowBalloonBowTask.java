/*
 * A Runnable for the arrow-and-balloon game whose step value chooses its action. Steps 0–2 switch
 * one of player 2's bows to its released image and release arrows 4–6. Step 4, step 5 and any
 * other value switch player 1's bows and release arrows 1–3. Step 3 is a repeating computer turn
 * that may draw one of player 2's bows and posts a BowResetRunnable for it after 200 ms. All work
 * goes through the activity's views, random source, handler and game view.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.daltelio.game_learning_kids.games.arrowNballoon.ArrowBalloonActivity;

/* loaded from: classes.dex */
public final class ArrowBalloonBowTask implements Runnable {
    public final ArrowBalloonActivity activity;
    /**
     * Fixed at construction; each run takes the same branch, so one instance handles one bow or
     * the computer loop.
     */
    public final int step;

    public ArrowBalloonBowTask(ArrowBalloonActivity arrowBalloonActivity, int i) {
        this.step = i;
        this.activity = arrowBalloonActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.step;
        ArrowBalloonActivity arrowBalloonActivity = this.activity;
        switch (i) {
            case 0:
                arrowBalloonActivity.player2Bow1.setImageResource(R.drawable.arr_bow3);
                arrowBalloonActivity.gameView.releaseArrow(4);
                return;
            case 1:
                arrowBalloonActivity.player2Bow2.setImageResource(R.drawable.arr_bow3);
                arrowBalloonActivity.gameView.releaseArrow(5);
                return;
            case 2:
                arrowBalloonActivity.player2Bow3.setImageResource(R.drawable.arr_bow3);
                arrowBalloonActivity.gameView.releaseArrow(6);
                return;
            case 3:
                // computer opponent: sometimes draws a random bow, then reschedules itself while the flag is set
                Log.d("dsds", "cpu is running");
                // nextInt(2) yields 0 or 1, so about half of the computer ticks draw a bow and the
                // rest do nothing.
                int nextInt = arrowBalloonActivity.random.nextInt(2);
                if (nextInt == 1) {
                    // nextInt(3) yields 0, 1 or 2, picking bow 1, 2 or 3 with equal odds; the same
                    // index is passed to BowResetRunnable.
                    int nextInt2 = arrowBalloonActivity.random.nextInt(3);
                    if (nextInt2 == 0) {
                        arrowBalloonActivity.player2Bow1.setEnabled(false);
                        arrowBalloonActivity.player2Bow1.setImageResource(R.drawable.arr_bow2);
                        arrowBalloonActivity.rightHandOne.setVisibility(View.VISIBLE);
                        Handler handler = arrowBalloonActivity.handler;
                        // With no handler, the bow is still disabled and shown drawn, but no
                        // BowResetRunnable is posted for it.
                        if (handler != null) {
                            handler.postDelayed(new BowResetRunnable(this, 0), 200L);
                        }
                    } else if (nextInt2 == 1) {
                        arrowBalloonActivity.player2Bow2.setEnabled(false);
                        arrowBalloonActivity.player2Bow2.setImageResource(R.drawable.arr_bow2);
                        arrowBalloonActivity.rightHandTwo.setVisibility(View.VISIBLE);
                        Handler handler2 = arrowBalloonActivity.handler;
                        if (handler2 != null) {
                            handler2.postDelayed(new BowResetRunnable(this, 1), 200L);
                        }
                    } else if (nextInt2 == 2) {
                        arrowBalloonActivity.player2Bow3.setEnabled(false);
                        arrowBalloonActivity.player2Bow3.setImageResource(R.drawable.arr_bow2);
                        arrowBalloonActivity.rightHandThree.setVisibility(View.VISIBLE);
                        Handler handler3 = arrowBalloonActivity.handler;
                        if (handler3 != null) {
                            handler3.postDelayed(new BowResetRunnable(this, 2), 200L);
                        }
                    }
                }
                // Each computer tick is 2000 ms after the previous one; once exitPending is false
                // the chain stops and is not restarted here.
                if (arrowBalloonActivity.exitPending) {
                    arrowBalloonActivity.handler.postDelayed(this, 2000L);
                    return;
                }
                return;
            case 4:
                arrowBalloonActivity.player1Bow1.setImageResource(R.drawable.arr_bow3);
                arrowBalloonActivity.gameView.releaseArrow(1);
                return;
            case 5:
                arrowBalloonActivity.player1Bow2.setImageResource(R.drawable.arr_bow3);
                arrowBalloonActivity.gameView.releaseArrow(2);
                return;
            // Step 6 and every value outside 0–5 end up here, so an unexpected step fires player
            // 1's third bow and arrow 3.
            default:
                arrowBalloonActivity.player1Bow3.setImageResource(R.drawable.arr_bow3);
                arrowBalloonActivity.gameView.releaseArrow(3);
                return;
        }
    }
}
