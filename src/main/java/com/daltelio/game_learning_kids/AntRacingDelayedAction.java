/*
 * Runs one scheduled step of the ant racing game, chosen by step, when the activity's Handler
 * posts it. Many steps post further instances of this class, so together they form a chain of
 * states kept in the activity's public fields. Steps 2 and 3 check the red and black ant counts:
 * they pause input at each multiple of four, finish the side at twenty, and otherwise re-enable
 * input after 100 ms through steps 7 and 13. Steps 6 and 12 walk a side's ant off screen, and
 * steps 10 and 11 drop a house whose listener carries the flow on.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;

import java.util.Timer;

/** Delayed steps of the ant racing game, selected by {@code step}. */
public final class AntRacingDelayedAction implements Runnable {
    public final int step;
    public final AntRacingGameActivity activity;

    public AntRacingDelayedAction(AntRacingGameActivity activity, int action) {
        this.step = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (step) {
            case 0:
                AntRacingGameActivity.showWinner(activity);
                break;
            case 1:
                AntRacingGameActivity.slideOutHill(activity, activity.redHillLayout, activity.redFlag);
                AntRacingGameActivity.slideOutHill(activity, activity.blackHillLayout, activity.blackFlag);
                break;
            case 2:
                int heartTime =  activity.redAntCount ;
                Handler heartHandler = activity.uiHandler;
                // Example: a redAntCount of 8 shows "8" and plays its count sound. Red input stays
                // disabled, and step 6 is posted after 1.4 s. A count of 20 ends the red round. A
                // count of 5 re-enables red input through step 7 after 100 ms, but only while
                // blackAntCount is below 20. Counts above 20 do nothing.
                if ((heartTime == 4) || (heartTime == 8) || (heartTime == 12) || (heartTime == 16 )) {
                    activity.redAntLayout.setEnabled(false);
                    activity.totalRedText.setText(String.valueOf(heartTime));

                    Animation an2 = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.jellytext_animation);
                    an2.setDuration(500);
                    activity.totalRedText.startAnimation(an2);

                    activity.totalRedText.setVisibility(View.VISIBLE);
                    activity.playCountSound(heartTime);
                    activity.redAntLayout.setEnabled(false);

                    heartHandler.postDelayed(new AntRacingDelayedAction(activity, 6), 1400);
                } else if (heartTime == 20) {
                    // The red bar's target is five points above the current score. Progress task
                    // kind 0 adds one point every 30 ms after a 150 ms wait. Example: score 10
                    // reaches target 15 on the fifth tick, at 270 ms, and cancels the timer.
                    activity.redScoreTarget = activity.redScore + 5;

                    activity.redTimer = new Timer();
                    activity.redTimer.scheduleAtFixedRate(new AntRacingProgressTask(activity,0), 150, 30);

                    activity.redAntLayout.clearAnimation();
                    activity.blackAntLayout.clearAnimation();
                    activity.redAntLayout.setEnabled(false);
                    activity.blackAntLayout.setEnabled(false);

                    // Both layouts are disabled and black's count is zeroed before
                    // scheduleResultDelay is called.
                    activity.blackAntCount = 0;
                    activity.scheduleResultDelay();
                } else if (heartTime < 20) {
                    if(activity.blackAntCount<20) {
                        heartHandler.postDelayed(new AntRacingDelayedAction(activity, 7), 100);    // step 7
                    }
                }
                // otherwise finished 20 and do nothing...
                break;
            case 3:
                int antTime =  activity.blackAntCount;
                Handler antHandler = activity.uiHandler;
                // Mirror of step 2 for black, with milestones posting step 12 after 1.4 s. At 20,
                // however, no progress timer starts; instead the jelly images and red ants are
                // hidden and redAntCount is zeroed.
                if ((antTime == 4) || (antTime == 8) || (antTime == 12) || (antTime == 16 ) ) {
                    activity.blackAntLayout.setEnabled(false);
                    activity.totalBlackText.setText(String.valueOf(antTime));
                    activity.totalBlackText.setVisibility(View.VISIBLE);
                    Animation an2 = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.jellytext_animation);
                    an2.setDuration(500);
                    activity.totalBlackText.startAnimation(an2);
                    activity.playCountSound(antTime);
                    activity.blackAntLayout.setEnabled(false);
                    antHandler.postDelayed(new AntRacingDelayedAction(activity, 12), 1400);
                } else if (antTime==20) {
                    activity.hideJellyImages();
                    activity.hideRedAnts();
                    activity.redAntLayout.clearAnimation();
                    activity.blackAntLayout.clearAnimation();
                    activity.redAntLayout.setEnabled(false);
                    activity.blackAntLayout.setEnabled(false);
                    activity.redAntCount = 0;
                    activity.scheduleResultDelay();
                } else if (antTime < 20 ) {
                    if(activity.redAntCount < 20) {
                        antHandler.postDelayed(new AntRacingDelayedAction(activity, 13), 100); //step 13
                    }

                }
                // otherwise finished 20 and do nothing...
                break;
            case 4:
                // Step 4 is posted 400 ms into the 1200 ms slide-out started by step 12.
                // clearAnimation cuts the slide short, and the black start line is hidden. Step 5
                // does the same for the red line after step 6.
                activity.blackStartLine.clearAnimation();
                activity.blackStartLine.setVisibility(View.INVISIBLE);
                break;
            case 5:
                activity.redStartLine.clearAnimation();
                activity.redStartLine.setVisibility(View.INVISIBLE);
                break;
            case 6:
                // Resets the red side after a milestone: hides the red ants and zeroes
                // redJellyCount. Red input stays disabled while redAnt4 walks off.
                activity.redAntLayout.clearAnimation();
                activity.hideRedAnts();
                activity.redJellyCount = 0;

                activity.redAntLayout.clearAnimation();
                activity.redAntLayout.setEnabled(false);

                activity.playRedAntAnimation(activity.redAnt4);

                ImageView beanMC = activity.redAnt4;
                DisplayMetrics displaymetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int pixelSize = displaymetrics.heightPixels;
                // The ant moves 50 px left and down by the screen height minus 300; a 1920 px tall
                // screen gives 1620 px over 5 s. Because fillAfter is false, the view is not held
                // at the end position. AntRacingAnimationListener kind 1 handles the end.
                Animation beanTranslateAnim = new TranslateAnimation(0, -50, 0, pixelSize - 300);
                beanTranslateAnim.setDuration(5000);   //5sec
                beanTranslateAnim.setFillAfter(false);
                beanMC.startAnimation(beanTranslateAnim);
                beanTranslateAnim.setAnimationListener(new AntRacingAnimationListener(activity, beanMC, 1));
                // The red start line slides out only while firstFliesShown is true. This branch
                // sets the flag to false, so later milestones skip it.
                if (activity.firstFliesShown) {
                    activity.firstFliesShown = false;
                    Animation hillAnim2 = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.slide_out_down);
                    hillAnim2.setDuration(1200);
                    activity.redStartLine.startAnimation(hillAnim2);
                    activity.uiHandler.postDelayed(new AntRacingDelayedAction(activity, 5), 400);
                }
                activity.totalRedText.clearAnimation();
                activity.totalRedText.setVisibility(View.INVISIBLE);
                break;

            case 7:  // re-enable after the delay
                activity.redAntLayout.setEnabled(true);
                break;
            case 8:
                // Step 8 is posted by the red win ending and step 0 by the black one; both call
                // showWinner.
                AntRacingGameActivity.showWinner(activity);
                break;
            case 9:
                AntRacingGameActivity.animateHillJelly(activity);
                break;
            case 10:
                // Starts the red run: disables both layouts, then drops the red house from 2000 px
                // above its place over 3 s and holds the end position. Listener kind 2 hides the
                // house when the drop starts and continues the flow when it ends.
                int randomHero = AntRacingGameActivity.NO_VALUE;
                activity.hideBlackAnts();
                activity.hideJellyImages();
                activity.redAntLayout.clearAnimation();
                activity.blackAntLayout.clearAnimation();
                activity.redAntLayout.setEnabled(false);
                activity.blackAntLayout.setEnabled(false);

                View myBeeMC = activity.redHouseLayout;
                Animation beeObTra = new TranslateAnimation(0, 0, -2000, 0);
                beeObTra.setDuration(3000);
                beeObTra.setFillAfter(true);
                myBeeMC.startAnimation(beeObTra);
                beeObTra.setAnimationListener(new AntRacingAnimationListener2(activity, 2));
                break;
            case 11:
                // Black counterpart of step 10. Listener kind 6 reaches that listener's default
                // branch, which starts the black parallax and ant.
                int randomHeroObject2 = AntRacingGameActivity.NO_VALUE;
                activity.hideJellyImages();
                activity.hideRedAnts();
                activity.redAntLayout.clearAnimation();
                activity.blackAntLayout.clearAnimation();
                activity.redAntLayout.setEnabled(false);
                activity.blackAntLayout.setEnabled(false);

                View antObMcTra = activity.blackHouseLayout;
                Animation antObTra2 = new TranslateAnimation(0, 0, -2000, 0);
                antObTra2.setDuration(3000);
                antObTra2.setFillAfter(true);
                antObMcTra.startAnimation(antObTra2);
                antObTra2.setAnimationListener(new AntRacingAnimationListener2(activity, 6));
                break;
            case 12:
                // Black counterpart of step 6: walks blackAnt4 off with AntRacingAnimationListener
                // kind 0. It uses secondFliesShown and step 4 for the one-time start-line slide.
                int randomHero3 = AntRacingGameActivity.NO_VALUE;
                activity.hideBlackAnts();
                activity.blackJellyCount = 0;
                activity.blackAntLayout.clearAnimation();
                activity.blackAntLayout.setEnabled(false);
                activity.playBlackAntAnimation(activity.blackAnt4);

                ImageView beanMC2 = activity.blackAnt4;
                DisplayMetrics displaymetrics2 = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics2);
                int pixelSize2 = displaymetrics2.heightPixels;
                Animation beanTranslateAnim2 = new TranslateAnimation(0, -50, 0, pixelSize2 - 300);
                beanTranslateAnim2.setDuration(5000);   //5sec
                beanTranslateAnim2.setFillAfter(false);
                beanMC2.startAnimation(beanTranslateAnim2);
                beanTranslateAnim2.setAnimationListener(new AntRacingAnimationListener(activity, beanMC2, 0));

                if (activity.secondFliesShown) {
                    activity.secondFliesShown = false;
                    Animation hillAnim2 = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.slide_out_down);
                    hillAnim2.setDuration(1200);
                    activity.blackStartLine.startAnimation(hillAnim2);
                    activity.uiHandler.postDelayed(new AntRacingDelayedAction(activity, 4), 400);
                }
                activity.totalBlackText.clearAnimation();
                activity.totalBlackText.setVisibility(View.INVISIBLE);
                break;
            case 13: // re-enable after the delay
                activity.blackAntLayout.setEnabled(true);
                break;
            case 14:
                // Steps 14 and 15 are posted 1.2 s and 3 s after a black win, and each plays one
                // sound and one particle burst. Any unknown step value also reaches the img6
                // branch.
                if (!activity.isPaused) {
                    activity.soundPlayer.play(R.raw.drag_right);
                }
                activity.startOneShotParticle(activity.img5);
                break;
            case 15:
            default:
                if (!activity.isPaused) {
                    activity.soundPlayer.play(R.raw.drag_right);
                }
                activity.startOneShotParticle(activity.img6);
                break;
        }
    }
};
