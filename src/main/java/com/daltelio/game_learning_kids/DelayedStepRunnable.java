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
 * One timed step of the greater/less-than round, run on the activity's handler. The step number
 * picks the action. Steps 0–5 continue the round, 6 ends it, and any unlisted number falls to the
 * default, which shows the question mark.
 */
public final class DelayedStepRunnable implements Runnable {
    public final int step;
    public final GreaterThanLessThanActivity activity;

    @Override
    public final void run() {
        int i = this.step;
        GreaterThanLessThanActivity activity = this.activity;
        Integer one = 1;
        Integer three = 3;
        switch (i) {
            case 0:
                int i2 = GreaterThanLessThanActivity.staticCounter;
                activity.continueRound();
                return;
            case 1:
                int i3 = GreaterThanLessThanActivity.staticCounter;
                activity.continueRound();
                return;
            case 2:
                int i4 = GreaterThanLessThanActivity.staticCounter;
                activity.continueRound();
                return;
            case 3:
                int i5 = GreaterThanLessThanActivity.staticCounter;
                activity.continueRound();
                return;
            case 4:
                int i6 = GreaterThanLessThanActivity.staticCounter;
                activity.continueRound();
                return;
            case 5:
                int i7 = GreaterThanLessThanActivity.staticCounter;
                activity.continueRound();
                return;
            case 6:
                int i8 = GreaterThanLessThanActivity.staticCounter;
                activity.endRound();
                return;
            case 7:
                // Steps 7–9 reveal the three red texts in turn. 0 is View.VISIBLE, and the index
                // passed to animateText is 0, 1, 2 in that order.
                activity.redBackground1.setVisibility(0);
                ColorUtil.applyTint(activity, R.color.red, activity.redBackground1);
                activity.redText1.setVisibility(0);
                activity.soundPlayer.play(R.raw.wordpop);
                TextView textView = activity.redText1;
                RandomUtil.animateText(activity.textAnimation, 0, textView);
                return;
            case 8:
                activity.redBackground2.setVisibility(0);
                ColorUtil.applyTint(activity, R.color.red, activity.redBackground2);
                activity.redText2.setVisibility(0);
                TextView textView2 = activity.redText2;
                RandomUtil.animateText(activity.textAnimation, 1, textView2);
                activity.soundPlayer.play(R.raw.wordpop);
                return;
            case 9:
                activity.redBackground3.setVisibility(0);
                ColorUtil.applyTint(activity, R.color.red, activity.redBackground3);
                activity.redText3.setVisibility(0);
                TextView textView3 = activity.redText3;
                RandomUtil.animateText(activity.textAnimation, 2, textView3);
                activity.soundPlayer.play(R.raw.wordpop);
                return;
            case 10:
                activity.redZoomView.setVisibility(0);
                // The zoom lasts 1000 ms and step 20 is posted with the same delay, so the shown
                // count is stored as the zoom ends.
                Animation animationLoadAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_in_out_low);
                animationLoadAnimation.setDuration(1000L);
                activity.redZoomView.startAnimation(animationLoadAnimation);
                activity.soundPlayer.play(R.raw.touch);
                activity.handler.postDelayed(new DelayedStepRunnable(activity, 20), 1000L);
                return;
            case 11:
                // Red texts become tappable only here, after the reveal steps.
                activity.redText1.setClickable(true);
                activity.redText2.setClickable(true);
                activity.redText3.setClickable(true);
                return;
            case 12:
                int i9 = GreaterThanLessThanActivity.staticCounter;
                activity.resetScenes();
                // one of the 13 scenes, chosen at random
                switch (new Random().nextInt(13) + 1) {
                    case 1:
                        activity.sceneView1.setVisibility(0);
                        activity.setUpScene1();
                        break;
                    case 2:
                        activity.sceneView2.setVisibility(0);
                        activity.setUpScene2();
                        break;
                    case 3:
                        activity.sceneView3.setVisibility(0);
                        activity.setUpScene3();
                        break;
                    case 4:
                        activity.sceneView4.setVisibility(0);
                        activity.setUpScene4();
                        break;
                    case 5:
                        activity.sceneView5.setVisibility(0);
                        activity.setUpScene5();
                        break;
                    case 6:
                        activity.sceneView6.setVisibility(0);
                        activity.setUpScene6();
                        break;
                    case 7:
                        activity.sceneView7.setVisibility(0);
                        activity.setUpScene7();
                        break;
                    case 8:
                        activity.sceneView8.setVisibility(0);
                        activity.setUpScene8();
                        break;
                    case 9:
                        activity.sceneView9.setVisibility(0);
                        activity.setUpScene9();
                        break;
                    case 10:
                        activity.sceneView10.setVisibility(0);
                        activity.setUpScene10();
                        break;
                    case 11:
                        activity.sceneView11.setVisibility(0);
                        activity.setUpScene11();
                        break;
                    case 12:
                        activity.sceneView12.setVisibility(0);
                        activity.setUpScene12();
                        break;
                    case 13:
                        activity.sceneView13.setVisibility(0);
                        activity.setUpScene13();
                        break;
                    // nextInt(13) + 1 is always 1–13, so this branch never runs and counting is
                    // never skipped.
                    default:
                        return;
                }
                // Counting starts only after a scene has been made visible and set up.
                activity.startCounting(activity.countingArea);
                return;
            case 13:
                // Steps 13–15 mirror steps 7–9 for the orange side.
                activity.orangeBackground1.setVisibility(0);
                ColorUtil.applyTint(activity, R.color.orange, activity.orangeBackground1);
                activity.orangeText1.setVisibility(0);
                activity.soundPlayer.play(R.raw.wordpop);
                TextView textView4 = activity.orangeText1;
                RandomUtil.animateText(activity.textAnimation, 0, textView4);
                return;
            case 14:
                activity.orangeBackground2.setVisibility(0);
                ColorUtil.applyTint(activity, R.color.orange, activity.orangeBackground2);
                activity.orangeText2.setVisibility(0);
                TextView textView5 = activity.orangeText2;
                RandomUtil.animateText(activity.textAnimation, 1, textView5);
                activity.soundPlayer.play(R.raw.wordpop);
                return;
            case 15:
                activity.orangeBackground3.setVisibility(0);
                ColorUtil.applyTint(activity, R.color.orange, activity.orangeBackground3);
                activity.orangeText3.setVisibility(0);
                TextView textView6 = activity.orangeText3;
                RandomUtil.animateText(activity.textAnimation, 2, textView6);
                activity.soundPlayer.play(R.raw.wordpop);
                return;
            case 16:
                // Same as step 10 for orange, handing off to step 21 after the same 1000 ms.
                activity.orangeZoomView.setVisibility(0);
                Animation animationLoadAnimation2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_in_out_low);
                animationLoadAnimation2.setDuration(1000L);
                activity.orangeZoomView.startAnimation(animationLoadAnimation2);
                activity.soundPlayer.play(R.raw.touch);
                activity.handler.postDelayed(new DelayedStepRunnable(activity, 21), 1000L);
                return;
            case 17:
                activity.orangeText1.setClickable(true);
                activity.orangeText2.setClickable(true);
                activity.orangeText3.setClickable(true);
                return;
            case 18:
                // Step 18 fixes the red total. The count is shown and stored in redNumber, then
                // currentCount goes back to 0 and counting restarts, so the orange total starts
                // from zero. Example: a count of 4 gives redNumber 4, and the next count begins at
                // 0.
                activity.redNumberText.setText(String.valueOf(activity.currentCount));
                activity.redCountBadge.setVisibility(0);
                activity.redCountText.setVisibility(0);
                activity.redCountText.setText(String.valueOf(activity.currentCount));
                activity.redNumber = activity.currentCount;
                activity.soundPlayer.play(R.raw.drag_right);
                ColorUtil.applyTint(activity, R.color.red, activity.redNumberBadge);
                ColorUtil.applyTint(activity, R.color.red, activity.redCountBadge);
                activity.roundIndex++;
                activity.currentCount = 0;
                activity.startCounting(activity.countingArea);
                return;
            case 19:
                // The orange total is stored, but counting is not restarted. Step 22 follows at
                // 2000 ms and step 23 at 3500 ms.
                activity.orangeNumberText.setText(String.valueOf(activity.currentCount));
                activity.orangeCountBadge.setVisibility(0);
                activity.orangeCountText.setVisibility(0);
                activity.orangeCountText.setText(String.valueOf(activity.currentCount));
                activity.orangeNumber = activity.currentCount;
                activity.soundPlayer.play(R.raw.drag_right);
                ColorUtil.applyTint(activity, R.color.orange, activity.orangeNumberBadge);
                ColorUtil.applyTint(activity, R.color.orange, activity.orangeCountBadge);
                Handler handler = activity.handler;
                handler.postDelayed(new DelayedStepRunnable(activity, 22), 2000L);
                handler.postDelayed(new DelayedStepRunnable(activity, 23), 3500L);
                return;
            case 20:
                // Steps 20 and 21 record the value shown for each colour before calling showCount.
                int i10 = activity.currentCount;
                activity.redShownCount = i10;
                activity.showCount(i10);
                return;
            case 21:
                int i11 = activity.currentCount;
                activity.orangeShownCount = i11;
                activity.showCount(i11);
                return;
            case 22:
                // Number badges appear and count badges are hidden with 4 (View.INVISIBLE), which
                // keeps their layout space.
                activity.orangeNumberBadge.setVisibility(0);
                activity.orangeNumberText.setVisibility(0);
                activity.redNumberBadge.setVisibility(0);
                activity.redNumberText.setVisibility(0);
                activity.orangeCountText.setVisibility(4);
                activity.redCountText.setVisibility(4);
                activity.orangeCountBadge.setVisibility(4);
                activity.redCountBadge.setVisibility(4);
                activity.soundPlayer.play(R.raw.now_lets_compare_these_numbers);
                activity.startOneShotParticle(activity.orangeNumberBadge);
                activity.startOneShotParticle(activity.redNumberBadge);
                return;
            case 23:
                int i12 = GreaterThanLessThanActivity.staticCounter;
                Random random = new Random();
                Integer num = 2;
                // fishDirection is always 1 or 2 and decides which fish is mirrored.
                activity.fishDirection = random.nextInt(2) + 1;
                // Every fish is unmirrored first, because a scaleX of -1 stays on the view from an
                // earlier round.
                activity.firstFish.setScaleX(1.0f);
                activity.equalFish.setScaleX(1.0f);
                activity.secondFish.setScaleX(1.0f);
                activity.answerFish.setScaleX(1.0f);
                int pick = activity.fishDirection;
                // Tag 1 marks the correct option and is also put on dropTarget; the other two
                // options get 2 and 3. Example: direction 1 with red 3 and orange 5 makes
                // firstOption correct and raises lessThanCount.
                if (pick == 1) {
                    activity.firstFish.setImageResource(R.drawable.greater_then_fishbite_1);
                    activity.firstFish.setScaleX(-1.0f);
                    activity.secondFish.setImageResource(R.drawable.greater_then_fishbite_1);
                    activity.equalFish.setImageResource(R.drawable.greater_then_fish_equal);
                    if (activity.redNumber < activity.orangeNumber) {
                        activity.firstOption.setTag(one);
                        activity.dropTarget.setTag(one);
                        activity.answerFish.setImageResource(R.drawable.greater_then_fishbite_1);
                        activity.answerFish.setScaleX(-1.0f);
                        activity.equalOption.setTag(num);
                        activity.secondOption.setTag(three);
                        activity.lessThanCount++;
                    } else if (activity.redNumber > activity.orangeNumber) {
                        activity.secondOption.setTag(one);
                        activity.dropTarget.setTag(one);
                        activity.answerFish.setImageResource(R.drawable.greater_then_fishbite_1);
                        activity.equalOption.setTag(num);
                        activity.firstOption.setTag(three);
                        activity.greaterThanCount++;
                    } else if (activity.orangeNumber == activity.redNumber) {
                        activity.equalOption.setTag(one);
                        activity.dropTarget.setTag(one);
                        activity.answerFish.setImageResource(R.drawable.greater_then_fish_equal);
                        activity.firstOption.setTag(num);
                        activity.secondOption.setTag(three);
                    }
                } else if (pick == 2) {
                    activity.secondFish.setImageResource(R.drawable.greater_then_fishbite_1);
                    activity.secondFish.setScaleX(-1.0f);
                    activity.firstFish.setImageResource(R.drawable.greater_then_fishbite_1);
                    activity.equalFish.setImageResource(R.drawable.greater_then_fish_equal);
                    // Direction 2 mirrors the second fish instead, so the greater and less cases
                    // swap which option gets tag 1.
                    if (activity.redNumber > activity.orangeNumber) {
                        activity.firstOption.setTag(one);
                        activity.dropTarget.setTag(one);
                        activity.answerFish.setImageResource(R.drawable.greater_then_fishbite_1);
                        activity.equalOption.setTag(num);
                        activity.secondOption.setTag(three);
                        activity.greaterThanCount++;
                    } else if (activity.redNumber < activity.orangeNumber) {
                        activity.secondOption.setTag(one);
                        activity.dropTarget.setTag(one);
                        activity.answerFish.setImageResource(R.drawable.greater_then_fishbite_1);
                        activity.answerFish.setScaleX(-1.0f);
                        activity.lessThanCount++;
                        activity.equalOption.setTag(num);
                        activity.firstOption.setTag(three);
                    } else if (activity.orangeNumber == activity.redNumber) {
                        activity.equalOption.setTag(one);
                        activity.dropTarget.setTag(one);
                        activity.answerFish.setImageResource(R.drawable.greater_then_fish_equal);
                        activity.firstOption.setTag(num);
                        activity.secondOption.setTag(three);
                    }
                }
                // Timeline from here: question mark at 500 ms (step 29 reaches the default), fish
                // and options at 1500, 2000 and 2500 ms, floating view at 2800 ms, and all options
                // enabled at 4000 ms.
                Handler handler2 = activity.handler;
                handler2.postDelayed(new DelayedStepRunnable(activity, 24), 1500L);
                handler2.postDelayed(new DelayedStepRunnable(activity, 25), 2000L);
                handler2.postDelayed(new DelayedStepRunnable(activity, 26), 2500L);
                handler2.postDelayed(new DelayedStepRunnable(activity, 27), 2800L);
                handler2.postDelayed(new DelayedStepRunnable(activity, 28), 4000L);
                handler2.postDelayed(new DelayedStepRunnable(activity, 29), 500L);
                // Listeners are attached at once, but the options stay disabled until step 28.
                activity.firstOption.setOnTouchListener(new DragTouchListener3(activity, 26));
                activity.secondOption.setOnTouchListener(new DragTouchListener3(activity, 26));
                activity.equalOption.setOnTouchListener(new DragTouchListener3(activity, 26));
                activity.dropTarget.setOnDragListener(new GameDragListener(activity, 21));
                return;
            case 24:
                activity.firstFish.setVisibility(0);
                activity.firstOption.setVisibility(0);
                activity.soundPlayer.play(R.raw.wordpop);
                // A disabled view does not call its touch listener, so no option can be dragged
                // before step 28 enables all three.
                activity.firstOption.setEnabled(false);
                return;
            case 25:
                activity.secondFish.setVisibility(0);
                activity.secondOption.setVisibility(0);
                activity.soundPlayer.play(R.raw.wordpop);
                activity.secondOption.setEnabled(false);
                return;
            case 26:
                activity.equalFish.setVisibility(0);
                activity.soundPlayer.play(R.raw.wordpop);
                activity.equalOption.setVisibility(0);
                activity.equalOption.setEnabled(false);
                return;
            case 27:
                activity.floatingView.setVisibility(0);
                View view = activity.floatingView;
                // Moves the view 300 px up from its place, with no horizontal shift.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -300.0f);
                ColorUtil.setUpAnimation(translateAnimation, 2000L, -1, -1);
                view.startAnimation(translateAnimation);
                // -1 is Animation.INFINITE. It and the listener are set after startAnimation has
                // been called.
                translateAnimation.setRepeatCount(-1);
                translateAnimation.setAnimationListener(new AnimationCallback2(20, activity, view));
                return;
            case 28:
                activity.firstOption.setEnabled(true);
                activity.secondOption.setEnabled(true);
                activity.equalOption.setEnabled(true);
                return;
            default:
                // Reached for step 29 and any other unlisted step. The boing is skipped when
                // isSilent is set, but the question mark still shows.
                activity.dropTarget.setImageResource(R.drawable.questionmark);
                if (!activity.isSilent) {
                    activity.soundPlayer.play(R.raw.random_anim_boing);
                }
                activity.dropTarget.setVisibility(0);
                return;
        }
    }

    /**
     * The step is fixed at construction, so each delayed action needs its own instance.
     */
    public DelayedStepRunnable(GreaterThanLessThanActivity greaterThanLessThanActivity, int i) {
        this.step = i;
        this.activity = greaterThanLessThanActivity;
    }
}
