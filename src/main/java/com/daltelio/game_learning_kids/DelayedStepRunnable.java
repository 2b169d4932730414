/*
 * Runs one numbered step of a fish comparison game on a GreaterThanLessThanActivity, so the
 * activity's Handler can play the game as a chain of timed steps. The step number picks a switch
 * branch that changes views, plays sounds or updates counters on the activity. Several branches
 * post further DelayedStepRunnable instances to activity.uiHandler, forming chains such as 10→20,
 * 16→21, 19→22 and 23, and 23→24 to 29. All state lives in activity fields, so later steps rely on
 * earlier ones having set spokenNumber, redNumber, orangeNumber and candidates.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;

import java.util.Random;

/**
 * Both fields are final and set once by the constructor; each call to run() reads them again, so
 * one instance can be posted more than once.
 */
public final class DelayedStepRunnable implements Runnable {
    /**
     * Selects the switch branch: 0 to 28 have their own cases, and 29 or any other value reaches
     * the default branch.
     */
    public final int step;
    /**
     * Every branch reads or writes this activity, so it must not be null when run() executes.
     */
    public final GreaterThanLessThanActivity activity;

    @Override
    public final void run() {
        int step = this.step;
        GreaterThanLessThanActivity activity = this.activity;
        // setTag stores an Object, so the tag values 1 and 3, and 2 as num in step 23, are kept as
        // boxed Integers.
        Integer one = 1;
        Integer three = 3;
        switch (step) {
            // Steps 0 through 5 all call slideOutFish, so any of these six numbers has the same
            // effect.
            case 0:
                activity.slideOutFish();
                return;
            case 1:
                activity.slideOutFish();
                return;
            case 2:
                activity.slideOutFish();
                return;
            case 3:
                activity.slideOutFish();
                return;
            case 4:
                activity.slideOutFish();
                return;
            case 5:
                activity.slideOutFish();
                return;
            case 6:
                activity.startRoundIntro();
                return;
            case 7:
                // Steps 7, 8 and 9 each reveal one red option, tinting its frame red and binding
                // candidates entries 0, 1 and 2 to option1, option2 and option3; the gaps between
                // them come from whoever posts these steps.
                activity.foption1.setVisibility(View.VISIBLE);
                AnimationHelper2.tintView(activity, R.color.red, activity.foption1);
                activity.option1.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.wordpop);
                RandomUtil.bindValue(activity.candidates, 0, activity.option1);
                return;
            case 8:
                activity.foption2.setVisibility(View.VISIBLE);
                AnimationHelper2.tintView(activity, R.color.red, activity.foption2);
                activity.option2.setVisibility(View.VISIBLE);
                RandomUtil.bindValue(activity.candidates, 1, activity.option2);
                activity.soundPlayer.play(R.raw.wordpop);
                return;
            case 9:
                activity.foption3.setVisibility(View.VISIBLE);
                AnimationHelper2.tintView(activity, R.color.red, activity.foption3);
                activity.option3.setVisibility(View.VISIBLE);
                RandomUtil.bindValue(activity.candidates, 2, activity.option3);
                activity.soundPlayer.play(R.raw.wordpop);
                return;
            case 10:
                // Step 10 pulses the red hint hand with a one-second zoom and, one second later,
                // runs step 20 to record and speak the current spokenNumber.
                activity.hintTextRedHand.setVisibility(View.VISIBLE);
                Animation animationLoadAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_in_out_low);
                animationLoadAnimation.setDuration(1000L);
                activity.hintTextRedHand.startAnimation(animationLoadAnimation);
                activity.soundPlayer.play(R.raw.touch);
                activity.uiHandler.postDelayed(new DelayedStepRunnable(activity, 20), 1000L);
                return;
            case 11:
                // Step 11 turns on clicks for the three red options; this is separate from the
                // reveal steps 7 to 9.
                activity.option1.setClickable(true);
                activity.option2.setClickable(true);
                activity.option3.setClickable(true);
                return;
            case 12:
                // Step 12 hides every pattern, then shows exactly one of pattern4 to pattern16 and
                // runs the setupSlots method with the same number.
                activity.hidePatterns();
                // one of the 13 scenes, chosen at random
                switch (new Random().nextInt(13) + 1) {
                    case 1:
                        activity.pattern4.setVisibility(View.VISIBLE);
                        activity.setupSlots4();
                        break;
                    case 2:
                        activity.pattern5.setVisibility(View.VISIBLE);
                        activity.setupSlots5();
                        break;
                    case 3:
                        activity.pattern6.setVisibility(View.VISIBLE);
                        activity.setupSlots6();
                        break;
                    case 4:
                        activity.pattern7.setVisibility(View.VISIBLE);
                        activity.setupSlots7();
                        break;
                    case 5:
                        activity.pattern8.setVisibility(View.VISIBLE);
                        activity.setupSlots8();
                        break;
                    case 6:
                        activity.pattern9.setVisibility(View.VISIBLE);
                        activity.setupSlots9();
                        break;
                    case 7:
                        activity.pattern10.setVisibility(View.VISIBLE);
                        activity.setupSlots10();
                        break;
                    case 8:
                        activity.pattern11.setVisibility(View.VISIBLE);
                        activity.setupSlots11();
                        break;
                    case 9:
                        activity.pattern12.setVisibility(View.VISIBLE);
                        activity.setupSlots12();
                        break;
                    case 10:
                        activity.pattern13.setVisibility(View.VISIBLE);
                        activity.setupSlots13();
                        break;
                    case 11:
                        activity.pattern14.setVisibility(View.VISIBLE);
                        activity.setupSlots14();
                        break;
                    case 12:
                        activity.pattern15.setVisibility(View.VISIBLE);
                        activity.setupSlots15();
                        break;
                    case 13:
                        activity.pattern16.setVisibility(View.VISIBLE);
                        activity.setupSlots16();
                        break;
                    // nextInt(13) + 1 yields 1 to 13, all handled above, so this branch is not
                    // reached; if it were, animatePattern would be skipped.
                    default:
                        return;
                }
                activity.animatePattern(activity.fishLayout1);
                return;
            case 13:
                // Steps 13 to 15 mirror steps 7 to 9 for the orange round, tinting orange and
                // binding candidates entries 0 to 2 to option4 to option6, so they show whatever
                // candidates holds when they run.
                activity.foption4.setVisibility(View.VISIBLE);
                AnimationHelper2.tintView(activity, R.color.orange, activity.foption4);
                activity.option4.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.wordpop);
                RandomUtil.bindValue(activity.candidates, 0, activity.option4);
                return;
            case 14:
                activity.foption5.setVisibility(View.VISIBLE);
                AnimationHelper2.tintView(activity, R.color.orange, activity.foption5);
                activity.option5.setVisibility(View.VISIBLE);
                RandomUtil.bindValue(activity.candidates, 1, activity.option5);
                activity.soundPlayer.play(R.raw.wordpop);
                return;
            case 15:
                activity.foption6.setVisibility(View.VISIBLE);
                AnimationHelper2.tintView(activity, R.color.orange, activity.foption6);
                activity.option6.setVisibility(View.VISIBLE);
                RandomUtil.bindValue(activity.candidates, 2, activity.option6);
                activity.soundPlayer.play(R.raw.wordpop);
                return;
            case 16:
                // Step 16 mirrors step 10 with the yellow hint hand and chains to step 21 one
                // second later.
                activity.hintTextYellowHand.setVisibility(View.VISIBLE);
                Animation animationLoadAnimation2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_in_out_low);
                animationLoadAnimation2.setDuration(1000L);
                activity.hintTextYellowHand.startAnimation(animationLoadAnimation2);
                activity.soundPlayer.play(R.raw.touch);
                activity.uiHandler.postDelayed(new DelayedStepRunnable(activity, 21), 1000L);
                return;
            case 17:
                // Step 17 turns on clicks for the three orange options.
                activity.option4.setClickable(true);
                activity.option5.setClickable(true);
                activity.option6.setClickable(true);
                return;
            case 18:
                // Step 18 stores the red answer: spokenNumber is shown on leftNum and belowleftNum
                // and saved as redNumber, colorTheme advances by one, and the pattern animates
                // again for the next count.
                activity.leftNum.setText(String.valueOf(activity.spokenNumber));
                activity.belowleftFish.setVisibility(View.VISIBLE);
                activity.belowleftNum.setVisibility(View.VISIBLE);
                activity.belowleftNum.setText(String.valueOf(activity.spokenNumber));
                activity.redNumber = activity.spokenNumber;
                activity.soundPlayer.play(R.raw.drag_right);
                AnimationHelper2.tintView(activity, R.color.red, activity.leftFish);
                AnimationHelper2.tintView(activity, R.color.red, activity.belowleftFish);
                activity.colorTheme++;
                // The reset must follow the redNumber assignment above, or redNumber would become
                // 0; it also lets the orange count start from zero.
                activity.spokenNumber = 0;
                activity.animatePattern(activity.fishLayout1);
                return;
            case 19:
                // Step 19 saves spokenNumber as orangeNumber without resetting it, then schedules
                // step 22 at 2000 ms and step 23 at 3500 ms, so the comparison is built only once
                // both numbers are stored.
                activity.rightNum.setText(String.valueOf(activity.spokenNumber));
                activity.belowrightFish.setVisibility(View.VISIBLE);
                activity.belowrightNum.setVisibility(View.VISIBLE);
                activity.belowrightNum.setText(String.valueOf(activity.spokenNumber));
                activity.orangeNumber = activity.spokenNumber;
                activity.soundPlayer.play(R.raw.drag_right);
                AnimationHelper2.tintView(activity, R.color.orange, activity.rightFish);
                AnimationHelper2.tintView(activity, R.color.orange, activity.belowrightFish);
                Handler handler = activity.uiHandler;
                handler.postDelayed(new DelayedStepRunnable(activity, 22), 2000L);
                handler.postDelayed(new DelayedStepRunnable(activity, 23), 3500L);
                return;
            case 20:
                // Steps 20 and 21 copy spokenNumber into redShownCount or orangeShownCount and
                // play the sound for that number; for example, a spokenNumber of 4 stores 4 and
                // plays the sound for 4.
                int redCount = activity.spokenNumber;
                activity.redShownCount = redCount;
                activity.playNumberSound(redCount);
                return;
            case 21:
                int orangeCount = activity.spokenNumber;
                activity.orangeShownCount = orangeCount;
                activity.playNumberSound(orangeCount);
                return;
            case 22:
                // Step 22 shows the upper fish and numbers, hides the four below views, then plays
                // the compare prompt and starts a one-shot particle effect on each upper fish.
                activity.rightFish.setVisibility(View.VISIBLE);
                activity.rightNum.setVisibility(View.VISIBLE);
                activity.leftFish.setVisibility(View.VISIBLE);
                activity.leftNum.setVisibility(View.VISIBLE);
                activity.belowrightNum.setVisibility(View.INVISIBLE);
                activity.belowleftNum.setVisibility(View.INVISIBLE);
                activity.belowrightFish.setVisibility(View.INVISIBLE);
                activity.belowleftFish.setVisibility(View.INVISIBLE);
                activity.soundPlayer.play(R.raw.now_lets_compare_these_numbers);
                activity.startOneShotParticle(activity.rightFish);
                activity.startOneShotParticle(activity.leftFish);
                return;
            case 23:
                // Step 23 sets fishDirection to 1 or 2 at random, which decides which end sprite
                // is mirrored. It then gives the frame holding the correct symbol, and
                // questionBtn, the tag 1; the other two frames get 2 and 3.
                Random random = new Random();
                Integer num = 2;
                activity.fishDirection = random.nextInt(2) + 1;
                // Scales are reset to 1 first, so mirroring left from an earlier round does not
                // carry into this one.
                activity.leftOne.setScaleX(1.0f);
                activity.midOne.setScaleX(1.0f);
                activity.rightOne.setScaleX(1.0f);
                activity.matchTag.setScaleX(1.0f);
                int pick = activity.fishDirection;
                // Direction 1 mirrors leftOne. Example: redNumber 3 and orangeNumber 5 give 3 < 5,
                // so framLeftOne and questionBtn get tag 1, matchTag shows the mirrored sprite and
                // lessThanCount rises by one.
                if (pick == 1) {
                    activity.leftOne.setImageResource(R.drawable.greater_then_fishbite_1);
                    activity.leftOne.setScaleX(-1.0f);
                    activity.rightOne.setImageResource(R.drawable.greater_then_fishbite_1);
                    activity.midOne.setImageResource(R.drawable.greater_then_fish_equal);
                    if (activity.redNumber < activity.orangeNumber) {
                        activity.framLeftOne.setTag(one);
                        activity.questionBtn.setTag(one);
                        activity.matchTag.setImageResource(R.drawable.greater_then_fishbite_1);
                        activity.matchTag.setScaleX(-1.0f);
                        activity.framMidOne.setTag(num);
                        activity.framRightOne.setTag(three);
                        activity.lessThanCount++;
                    } else if (activity.redNumber > activity.orangeNumber) {
                        activity.framRightOne.setTag(one);
                        activity.questionBtn.setTag(one);
                        activity.matchTag.setImageResource(R.drawable.greater_then_fishbite_1);
                        activity.framMidOne.setTag(num);
                        activity.framLeftOne.setTag(three);
                        activity.greaterThanCount++;
                    } else if (activity.orangeNumber == activity.redNumber) {
                        activity.framMidOne.setTag(one);
                        activity.questionBtn.setTag(one);
                        activity.matchTag.setImageResource(R.drawable.greater_then_fish_equal);
                        activity.framLeftOne.setTag(num);
                        activity.framRightOne.setTag(three);
                    }
                } else if (pick == 2) {
                    activity.rightOne.setImageResource(R.drawable.greater_then_fishbite_1);
                    activity.rightOne.setScaleX(-1.0f);
                    activity.leftOne.setImageResource(R.drawable.greater_then_fishbite_1);
                    activity.midOne.setImageResource(R.drawable.greater_then_fish_equal);
                    if (activity.redNumber > activity.orangeNumber) {
                        activity.framLeftOne.setTag(one);
                        activity.questionBtn.setTag(one);
                        activity.matchTag.setImageResource(R.drawable.greater_then_fishbite_1);
                        activity.framMidOne.setTag(num);
                        activity.framRightOne.setTag(three);
                        activity.greaterThanCount++;
                    } else if (activity.redNumber < activity.orangeNumber) {
                        activity.framRightOne.setTag(one);
                        activity.questionBtn.setTag(one);
                        activity.matchTag.setImageResource(R.drawable.greater_then_fishbite_1);
                        activity.matchTag.setScaleX(-1.0f);
                        activity.lessThanCount++;
                        activity.framMidOne.setTag(num);
                        activity.framLeftOne.setTag(three);
                    } else if (activity.orangeNumber == activity.redNumber) {
                        activity.framMidOne.setTag(one);
                        activity.questionBtn.setTag(one);
                        activity.matchTag.setImageResource(R.drawable.greater_then_fish_equal);
                        activity.framLeftOne.setTag(num);
                        activity.framRightOne.setTag(three);
                    }
                }
                // Delays in milliseconds: step 29 (default branch, question button) at 500, step
                // 24 at 1500, 25 at 2000, 26 at 2500, the drag hint at 2800, and enabling the
                // frames at 4000.
                Handler handler2 = activity.uiHandler;
                handler2.postDelayed(new DelayedStepRunnable(activity, 24), 1500L);
                handler2.postDelayed(new DelayedStepRunnable(activity, 25), 2000L);
                handler2.postDelayed(new DelayedStepRunnable(activity, 26), 2500L);
                handler2.postDelayed(new DelayedStepRunnable(activity, 27), 2800L);
                handler2.postDelayed(new DelayedStepRunnable(activity, 28), 4000L);
                handler2.postDelayed(new DelayedStepRunnable(activity, 29), 500L);
                // Each frame and questionBtn gets new listener objects every time step 23 runs,
                // replacing any set in an earlier round.
                activity.framLeftOne.setOnTouchListener(new DragTouchListener3(activity, 26));
                activity.framRightOne.setOnTouchListener(new DragTouchListener3(activity, 26));
                activity.framMidOne.setOnTouchListener(new DragTouchListener3(activity, 26));
                activity.questionBtn.setOnDragListener(new GameDragListener(activity, 21));
                return;
            case 24:
                // Steps 24 to 26 each reveal one symbol and its frame with a pop sound, but leave
                // the frame disabled until step 28.
                activity.leftOne.setVisibility(View.VISIBLE);
                activity.framLeftOne.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.wordpop);
                activity.framLeftOne.setEnabled(false);
                return;
            case 25:
                activity.rightOne.setVisibility(View.VISIBLE);
                activity.framRightOne.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.wordpop);
                activity.framRightOne.setEnabled(false);
                return;
            case 26:
                activity.midOne.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.wordpop);
                activity.framMidOne.setVisibility(View.VISIBLE);
                activity.framMidOne.setEnabled(false);
                return;
            case 27:
                // Step 27 shows the drag hint hand and moves it 300 pixels upward over two
                // seconds.
                activity.hintDragHand.setVisibility(View.VISIBLE);
                View view = activity.hintDragHand;
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -300.0f);
                AnimationHelper2.configure(translateAnimation, 2000L, -1, -1);
                view.startAnimation(translateAnimation);
                // A repeat count of -1 is Animation.INFINITE, so the movement repeats without end
                // unless it is cancelled.
                translateAnimation.setRepeatCount(-1);
                translateAnimation.setAnimationListener(new AnimationCallback2(20, activity, view));
                return;
            case 28:
                // Step 28 enables all three frames at once, 4000 ms after step 23, after every
                // symbol and the hint have appeared.
                activity.framLeftOne.setEnabled(true);
                activity.framRightOne.setEnabled(true);
                activity.framMidOne.setEnabled(true);
                return;
            default:
                // Reached by step 29 and by any number without its own case: the question mark
                // image is set, the boing sound plays only when isPaused is false, and the button
                // becomes visible either way.
                activity.questionBtn.setImageResource(R.drawable.questionmark);
                if (!activity.isPaused) {
                    activity.soundPlayer.play(R.raw.random_anim_boing);
                }
                activity.questionBtn.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * Takes the activity first and the step second; nothing happens until run() is called or the
     * instance is posted to a Handler.
     */
    public DelayedStepRunnable(GreaterThanLessThanActivity greaterThanLessThanActivity, int i) {
        this.step = i;
        this.activity = greaterThanLessThanActivity;
    }
}
