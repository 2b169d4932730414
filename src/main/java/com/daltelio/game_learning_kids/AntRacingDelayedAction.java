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
        // Each step is posted through the activity's handler, and steps often post further steps
        // with a delay to chain the race sequence.
        switch (step) {
            case 0:
                // Step 0 is posted 4500 ms after the second player's win animation ends, and step
                // 8 after the first player's.
                AntRacingGameActivity.showWinner(activity);
                break;
            case 1:
                AntRacingGameActivity.slideOutHill(activity, activity.firstSlideView, activity.firstResultView);
                AntRacingGameActivity.slideOutHill(activity, activity.secondSlideView, activity.secondResultView);
                break;
            case 2:
                // The first player's count hits a milestone at 4, 8, 12 and 16, finishes at 20,
                // and anything else is a normal tap.
                int heartTime =  activity.firstPlayerCount ;
                Handler heartHandler = activity.handler;
                if ((heartTime == 4) || (heartTime == 8) || (heartTime == 12) || (heartTime == 16 )) {
                    activity.firstPlayerButton.setEnabled(false);
                    activity.firstMilestoneText.setText(String.valueOf(heartTime));

                    Animation an2 = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.jellytext_animation);
                    an2.setDuration(500);
                    activity.firstMilestoneText.startAnimation(an2);

                    activity.firstMilestoneText.setVisibility(View.VISIBLE);
                    activity.showMilestone(heartTime);
                    activity.firstPlayerButton.setEnabled(false);

                    // The button stays disabled while the milestone shows, and step 6 clears it
                    // 1400 ms later.
                    heartHandler.postDelayed(new AntRacingDelayedAction(activity, 6), 1400);
                } else if (heartTime == 20) {
                    // The bar grows by 5 from its current value, for example from 40 to 45.
                    activity.firstProgressTarget = activity.firstProgress + 5;

                    activity.firstProgressTimer = new Timer();
                    // After 150 ms the task adds one every 30 ms, so five increments take about
                    // 150 + 4 * 30 = 270 ms.
                    activity.firstProgressTimer.scheduleAtFixedRate(new AntRacingProgressTask(activity,0), 150, 30);

                    activity.firstPlayerButton.clearAnimation();
                    activity.secondPlayerButton.clearAnimation();
                    activity.firstPlayerButton.setEnabled(false);
                    activity.secondPlayerButton.setEnabled(false);

                    // The second player's count is cleared once the first player reaches 20.
                    activity.secondPlayerCount = 0;
                    activity.onTargetReached();
                } else if (heartTime < 20) {
                    // The button is only re-enabled while the opponent is still below 20, so no
                    // button comes back once the race is decided.
                    if(activity.secondPlayerCount<20) {
                        heartHandler.postDelayed(new AntRacingDelayedAction(activity, 7), 100);    // step 7
                    }
                }
                // otherwise finished 20 and do nothing...
                break;
            case 3:
                int antTime =  activity.secondPlayerCount;
                Handler antHandler = activity.handler;
                if ((antTime == 4) || (antTime == 8) || (antTime == 12) || (antTime == 16 ) ) {
                    activity.secondPlayerButton.setEnabled(false);
                    activity.secondMilestoneText.setText(String.valueOf(antTime));
                    activity.secondMilestoneText.setVisibility(View.VISIBLE);
                    Animation an2 = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.jellytext_animation);
                    an2.setDuration(500);
                    activity.secondMilestoneText.startAnimation(an2);
                    activity.showMilestone(antTime);
                    activity.secondPlayerButton.setEnabled(false);
                    antHandler.postDelayed(new AntRacingDelayedAction(activity, 12), 1400);
                } else if (antTime==20) {
                    activity.prepareSharedEffect();
                    activity.prepareFirstPlayerEffect();
                    activity.firstPlayerButton.clearAnimation();
                    activity.secondPlayerButton.clearAnimation();
                    activity.firstPlayerButton.setEnabled(false);
                    activity.secondPlayerButton.setEnabled(false);
                    activity.firstPlayerCount = 0;
                    activity.onTargetReached();
                } else if (antTime < 20 ) {
                    if(activity.firstPlayerCount < 20) {
                        antHandler.postDelayed(new AntRacingDelayedAction(activity, 13), 100); //step 13
                    }

                }
                // otherwise finished 20 and do nothing...
                break;
            case 4:
                activity.secondFlies.clearAnimation();
                activity.secondFlies.setVisibility(View.INVISIBLE);
                break;
            case 5:
                activity.firstFlies.clearAnimation();
                activity.firstFlies.setVisibility(View.INVISIBLE);
                break;
            case 6:
                activity.firstPlayerButton.clearAnimation();
                activity.prepareFirstPlayerEffect();
                activity.firstPlayerSteps = 0;

                activity.firstPlayerButton.clearAnimation();
                activity.firstPlayerButton.setEnabled(false);

                activity.animateFirstPlayerItem(activity.firstFlyingItem);

                ImageView beanMC = activity.firstFlyingItem;
                DisplayMetrics displaymetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int pixelSize = displaymetrics.heightPixels;
                // The item drifts 50 px left and falls to 300 px above the screen height, so on a
                // 1920 px display it drops 1620 px over 5 s.
                Animation beanTranslateAnim = new TranslateAnimation(0, -50, 0, pixelSize - 300);
                beanTranslateAnim.setDuration(5000);   //5sec
                // The item jumps back to its start when the fall ends, because fillAfter is off.
                beanTranslateAnim.setFillAfter(false);
                beanMC.startAnimation(beanTranslateAnim);
                beanTranslateAnim.setAnimationListener(new AntRacingAnimationListener(activity, beanMC, 1));
                // The flag lets the flies slide out only once, and step 5 clears that 1200 ms
                // slide after 400 ms and hides them.
                if (activity.firstFliesShown) {
                    activity.firstFliesShown = false;
                    Animation hillAnim2 = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.slide_out_down);
                    hillAnim2.setDuration(1200);
                    activity.firstFlies.startAnimation(hillAnim2);
                    activity.handler.postDelayed(new AntRacingDelayedAction(activity, 5), 400);
                }
                activity.firstMilestoneText.clearAnimation();
                activity.firstMilestoneText.setVisibility(View.INVISIBLE);
                break;

            // Step 7 is posted from step 2, 100 ms after a normal tap.
            case 7:  // re-enable after the delay
                activity.firstPlayerButton.setEnabled(true);
                break;
            case 8:
                AntRacingGameActivity.showWinner(activity);
                break;
            case 9:
                AntRacingGameActivity.animateHillJelly(activity);
                break;
            case 10:
                int randomHero = AntRacingGameActivity.NO_VALUE;
                activity.prepareSecondPlayerEffect();
                activity.prepareSharedEffect();
                activity.firstPlayerButton.clearAnimation();
                activity.secondPlayerButton.clearAnimation();
                activity.firstPlayerButton.setEnabled(false);
                activity.secondPlayerButton.setEnabled(false);

                View myBeeMC = activity.firstDropView;
                // The view falls from 2000 px above into place over 3 s and stays there because
                // fillAfter is on.
                Animation beeObTra = new TranslateAnimation(0, 0, -2000, 0);
                beeObTra.setDuration(3000);
                beeObTra.setFillAfter(true);
                myBeeMC.startAnimation(beeObTra);
                // Listener kind 2 starts the first player's effect, and when the fall ends it
                // posts a follow-up.
                beeObTra.setAnimationListener(new AntRacingAnimationListener2(activity, 2));
                break;
            case 11:
                int randomHeroObject2 = AntRacingGameActivity.NO_VALUE;
                activity.prepareSharedEffect();
                activity.prepareFirstPlayerEffect();
                activity.firstPlayerButton.clearAnimation();
                activity.secondPlayerButton.clearAnimation();
                activity.firstPlayerButton.setEnabled(false);
                activity.secondPlayerButton.setEnabled(false);

                View antObMcTra = activity.secondDropView;
                Animation antObTra2 = new TranslateAnimation(0, 0, -2000, 0);
                antObTra2.setDuration(3000);
                antObTra2.setFillAfter(true);
                antObMcTra.startAnimation(antObTra2);
                // Kind 6 has no case of its own, so it takes the listener's default branch.
                antObTra2.setAnimationListener(new AntRacingAnimationListener2(activity, 6));
                break;
            case 12:
                int randomHero3 = AntRacingGameActivity.NO_VALUE;
                activity.prepareSecondPlayerEffect();
                activity.secondPlayerSteps = 0;
                activity.secondPlayerButton.clearAnimation();
                activity.secondPlayerButton.setEnabled(false);
                activity.animateSecondPlayerItem(activity.secondFlyingItem);

                ImageView beanMC2 = activity.secondFlyingItem;
                DisplayMetrics displaymetrics2 = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics2);
                int pixelSize2 = displaymetrics2.heightPixels;
                // This is the same fall as step 6 with the same numbers, applied to the second
                // player's item.
                Animation beanTranslateAnim2 = new TranslateAnimation(0, -50, 0, pixelSize2 - 300);
                beanTranslateAnim2.setDuration(5000);   //5sec
                beanTranslateAnim2.setFillAfter(false);
                beanMC2.startAnimation(beanTranslateAnim2);
                beanTranslateAnim2.setAnimationListener(new AntRacingAnimationListener(activity, beanMC2, 0));

                // The flag lets the flies slide out only once, and step 4 hides them 400 ms later.
                if (activity.secondFliesShown) {
                    activity.secondFliesShown = false;
                    Animation hillAnim2 = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.slide_out_down);
                    hillAnim2.setDuration(1200);
                    activity.secondFlies.startAnimation(hillAnim2);
                    activity.handler.postDelayed(new AntRacingDelayedAction(activity, 4), 400);
                }
                activity.secondMilestoneText.clearAnimation();
                activity.secondMilestoneText.setVisibility(View.INVISIBLE);
                break;
            case 13: // re-enable after the delay
                activity.secondPlayerButton.setEnabled(true);
                break;
            case 14:
                if (!activity.soundMuted) {
                    activity.soundPlayer.play(R.raw.drag_right);
                }
                activity.startOneShotParticle(activity.secondParticleView);
                break;
            // Steps 14 and 15 are posted 1200 ms and 3000 ms after the second player's win, and
            // any unknown step also lands here.
            case 15:
            default:
                if (!activity.soundMuted) {
                    activity.soundPlayer.play(R.raw.drag_right);
                }
                activity.startOneShotParticle(activity.thirdParticleView);
                break;
        }
    }
};
