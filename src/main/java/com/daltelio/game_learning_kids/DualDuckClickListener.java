/*
 * Handles taps in a two-player duck shooting screen, with the branch fixed by the mode given at
 * construction: 0 is player one's shot, 1 is player two's, and any other value resets the match. A
 * shot plays a sound, makes that player's aim view unclickable and posts a delayed task, but only
 * while both scores are below 25. It then scans both duck layouts for children whose x lies
 * strictly inside that player's range of the activity's spare floats. Each duck found there is
 * marked dead, added to hintViews, gets two follow-up tasks posted and adds one point, capped at
 * 25. A reset zeroes both scores and their texts, then shrinks the winner popup away over 500 ms.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity;

public final class DualDuckClickListener implements View.OnClickListener {
    /**
     * Shared screen whose layouts, handlers, views and score fields every branch reads and writes
     * directly.
     */
    public final DualDuckActivity activity;
    /**
     * Selects the branch of onClick; it is final, so a listener keeps the same role for its whole
     * life.
     */
    public final int mode;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        DualDuckActivity dualDuckActivity = this.activity;
        // Shared by the duck1Layout loop in both shot branches; each branch returns before the
        // other could see it changed.
        int duck1Index = 0;
        switch (mode) {
            // first player's shot: ducks inside the first aim range count for score1
            case 0:
                Log.e("size1 ", "" + dualDuckActivity.duck2Layout.getChildCount());
                Log.e("size2 ", "" + dualDuckActivity.duck1Layout.getChildCount());
                // Once either score reaches 25 a tap is silent and the aim view is left alone, yet
                // the scan below still runs; the cap at 25 then stops further points.
                if (dualDuckActivity.score1 < 25 && dualDuckActivity.score2 < 25) {
                    dualDuckActivity.soundPlayer.playSound(R.raw.hitduck);
                    dualDuckActivity.ball1View.setImageResource(R.drawable.aim_no_ball);
                    dualDuckActivity.ball1View.setClickable(false);
                    if (dualDuckActivity.score1 < 25 && dualDuckActivity.score2 < 25) {
                        // Posted on mainHandler 1500 ms after the shot; player two's branch uses
                        // delayHandler and DuckTask instead.
                        dualDuckActivity.mainHandler.postDelayed(new DuckTimerTask(dualDuckActivity, 0), 1500L);
                    }
                }
                // The loop scans duck2Layout first; once the index passes its child count, the
                // else part scans duck1Layout and returns, so each layout is visited exactly once.
                int i4 = 0;
                while (true) {
                    if (i4 < dualDuckActivity.duck2Layout.getChildCount()) {
                        // Both bounds are strict, so a duck whose x equals spareFloat1 or
                        // spareFloat2 exactly is missed; x is read at tap time, so moving ducks
                        // count only where they are at that moment.
                        if (dualDuckActivity.duck2Layout.getChildAt(i4).getX() > dualDuckActivity.spareFloat1 && dualDuckActivity.duck2Layout.getChildAt(i4).getX() < dualDuckActivity.spareFloat2) {
                            ((ImageView) dualDuckActivity.duck2Layout.getChildAt(i4)).setImageResource(R.drawable.duck_dead);
                            new Handler().postDelayed(new DuckTimerTask(dualDuckActivity, 1), 100L);
                            dualDuckActivity.hintViews.add((ImageView) dualDuckActivity.duck2Layout.getChildAt(i4));
                            dualDuckActivity.winHandler.postDelayed(new DuckTimerTask(dualDuckActivity, 2), 500L);
                            // Every duck in range adds a point, so one tap can score several
                            // times; with score1 at 23 and three ducks in range it goes 24, 25,
                            // then stays 25, and updateScoreboard runs once, at 25.
                            int score = dualDuckActivity.score1;
                            if (score < 25) {
                                dualDuckActivity.score1 = score + 1;
                                dualDuckActivity.count1Text.setText(dualDuckActivity.score1 + "/25");
                                if (dualDuckActivity.score1 == 25) {
                                    dualDuckActivity.updateScoreboard();
                                }
                            }
                        }
                        // Advances whether or not the child was hit, so every child is checked.
                        i4++;
                    } else {
                        // Same range test as above, applied to the other layout with player one's
                        // bounds.
                        while (duck1Index < dualDuckActivity.duck1Layout.getChildCount()) {
                            if (dualDuckActivity.duck1Layout.getChildAt(duck1Index).getX() > dualDuckActivity.spareFloat1 && dualDuckActivity.duck1Layout.getChildAt(duck1Index).getX() < dualDuckActivity.spareFloat2) {
                                ((ImageView) dualDuckActivity.duck1Layout.getChildAt(duck1Index)).setImageResource(R.drawable.duck_dead);
                                new Handler().postDelayed(new DuckTimerTask(dualDuckActivity, 3), 100L);
                                dualDuckActivity.hintViews.add((ImageView) dualDuckActivity.duck1Layout.getChildAt(duck1Index));
                                dualDuckActivity.winHandler.postDelayed(new DuckTimerTask(dualDuckActivity, 4), 500L);
                                int score = dualDuckActivity.score1;
                                if (score < 25) {
                                    dualDuckActivity.score1 = score + 1;
                                    dualDuckActivity.count1Text.setText(dualDuckActivity.score1 + "/25");
                                    if (dualDuckActivity.score1 == 25) {
                                        dualDuckActivity.updateScoreboard();
                                    }
                                }
                            }
                            duck1Index++;
                        }
                        // Ends the click; without it control would fall into player two's branch.
                        return;
                    }
                }
            // second player's shot: ducks inside the second aim range count for score2
            case 1:
                // The returned class is discarded; the call has no effect on the game state.
                dualDuckActivity.getClass();
                Log.e("animationX", "obj.getX()  0.0");
                if (dualDuckActivity.score1 < 25 && dualDuckActivity.score2 < 25) {
                    dualDuckActivity.soundPlayer.playSound(R.raw.hitduck);
                    dualDuckActivity.ball2View.setImageResource(R.drawable.aim_no_ball);
                    dualDuckActivity.ball2View.setClickable(false);
                    if (dualDuckActivity.score1 < 25 && dualDuckActivity.score2 < 25) {
                        dualDuckActivity.delayHandler.postDelayed(new DuckTask(dualDuckActivity, 1), 1500L);
                    }
                }
                int i8 = 0;
                while (true) {
                    if (i8 < dualDuckActivity.duck2Layout.getChildCount()) {
                        // Player two's range comes from spareFloat3 and spareFloat4, again with
                        // strict bounds.
                        if (dualDuckActivity.duck2Layout.getChildAt(i8).getX() > dualDuckActivity.spareFloat3 && dualDuckActivity.duck2Layout.getChildAt(i8).getX() < dualDuckActivity.spareFloat4) {
                            ((ImageView) dualDuckActivity.duck2Layout.getChildAt(i8)).setImageResource(R.drawable.duck_dead);
                            new Handler().postDelayed(new DuckTask(dualDuckActivity, 2), 100L);
                            dualDuckActivity.hintViews.add((ImageView) dualDuckActivity.duck2Layout.getChildAt(i8));
                            dualDuckActivity.winHandler.postDelayed(new DuckTask(dualDuckActivity, 3), 500L);
                            // Same capped scoring as player one, on score2 and count2Text.
                            int score = dualDuckActivity.score2;
                            if (score < 25) {
                                dualDuckActivity.score2 = score + 1;
                                dualDuckActivity.count2Text.setText(dualDuckActivity.score2 + "/25");
                                if (dualDuckActivity.score2 == 25) {
                                    dualDuckActivity.updateScoreboard();
                                }
                            }
                        }
                        i8++;
                    } else {
                        while (duck1Index < dualDuckActivity.duck1Layout.getChildCount()) {
                            if (dualDuckActivity.duck1Layout.getChildAt(duck1Index).getX() > dualDuckActivity.spareFloat3 && dualDuckActivity.duck1Layout.getChildAt(duck1Index).getX() < dualDuckActivity.spareFloat4) {
                                ((ImageView) dualDuckActivity.duck1Layout.getChildAt(duck1Index)).setImageResource(R.drawable.duck_dead);
                                // Hits in duck1Layout here post DuckTimerTask modes 5 and 6, while
                                // hits in duck2Layout above post DuckTask modes 2 and 3.
                                new Handler().postDelayed(new DuckTimerTask(dualDuckActivity, 5), 100L);
                                dualDuckActivity.hintViews.add((ImageView) dualDuckActivity.duck1Layout.getChildAt(duck1Index));
                                dualDuckActivity.winHandler.postDelayed(new DuckTimerTask(dualDuckActivity, 6), 500L);
                                int score = dualDuckActivity.score2;
                                if (score < 25) {
                                    dualDuckActivity.score2 = score + 1;
                                    dualDuckActivity.count2Text.setText(dualDuckActivity.score2 + "/25");
                                    if (dualDuckActivity.score2 == 25) {
                                        dualDuckActivity.updateScoreboard();
                                    }
                                }
                            }
                            duck1Index++;
                        }
                        // Ends the click so the reset branch is never reached from a shot.
                        return;
                    }
                }
            // reset both scores and shrink the winner popup away
            default:
                // Any mode other than 0 or 1 lands here; both counters are shown as 0/25 again.
                dualDuckActivity.score1 = 0;
                dualDuckActivity.score2 = 0;
                dualDuckActivity.count1Text.setText(dualDuckActivity.score1 + "/25");
                dualDuckActivity.count2Text.setText(dualDuckActivity.score2 + "/25");
                View winnerPopup = dualDuckActivity.winnerPopup;
                // Scales from full size to zero on both axes; pivot type 1 is
                // Animation.RELATIVE_TO_SELF, so with 0.5 the popup shrinks toward its own centre.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setDuration(500L);
                // Mode 1 of DualDuckAnimationListener receives this animation's start and end
                // callbacks.
                scaleAnimation.setAnimationListener(new DualDuckAnimationListener(dualDuckActivity, 1));
                winnerPopup.startAnimation(scaleAnimation);
                return;
        }
    }

    public DualDuckClickListener(DualDuckActivity dualDuckActivity, int mode) {
        this.mode = mode;
        this.activity = dualDuckActivity;
    }
}
