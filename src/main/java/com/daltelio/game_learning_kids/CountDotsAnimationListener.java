/*
 * Drives the staged animation chain of the dot-counting screen, and the step value picks what each
 * listener does on start and on end. Step 0 starts each group's bubble animations after its
 * slide-ins. Step 1 reveals dots one by one, then slides in the option layout with a step 2
 * listener. Step 2 plays sounds, and any other step reveals answer texts in turn and then enables
 * them. All counters live on the activity, so the listeners in one chain share and reset them.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.daltelio.game_learning_kids.mathmatic.ConnectDots.MathCountDotsActivity;

public final class CountDotsAnimationListener implements Animation.AnimationListener {
    public final MathCountDotsActivity activity;
    public final int step;
    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.step) {
            case 0:
                break;
            case 1:
                // Each dot reveal plays a pop. Once leftIndex reaches the left layout's child
                // count, the dots come from the right group, so the plus sign appears between the
                // groups.
                activity.soundManager.playSound(R.raw.wordpop);
                if (activity.leftIndex < activity.items1Layout.getChildCount()) {
                    break;
                }
                activity.plusText.setVisibility(View.VISIBLE);
                break;
            case 2: {
                if (activity.isPaused) {
                    return;
                }
                activity.soundManager.playSound(R.raw.random_anim_boing);
                return;
            }
            default:
                // This is incremented at start, so when the animation ends answerTextIndex already
                // counts the text that was just animated.
                activity.answerTextIndex++;
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.step) {
            case 0:
                activity.nextIndex++;
                // The pop sound plays on pops 1 and 4. Pop 3 shows bubble2 and animates the first
                // group, and pop 6 the second: a group's views are animated only once all three of
                // its slide-ins have ended, as a replaced animation never reports its end.
                if (activity.nextIndex==1 || activity.nextIndex==4) {
                    activity.soundManager.playSound(R.raw.wordpop);
                }
                if (activity.nextIndex==3) {
                    activity.bubble2.setVisibility(View.VISIBLE);
                    activity.ballonAnim1(activity.dotLayout1);
                    activity.ballonAnim1(activity.bunnyLottie);
                    activity.ballonAnim1(activity.dot1);
                }
                if (activity.nextIndex==6) {
                    activity.bubble2.setVisibility(View.VISIBLE);
                    activity.ballonAnim1(activity.dotLayout2);
                    activity.ballonAnim1(activity.leoLottie);
                    activity.ballonAnim1(activity.dot2);
                    activity.debugFlag=true;
                }
                // Once debugFlag is set at pop 6, the pop counter returns to zero and the
                // answer-text chain starts.
                if (activity.debugFlag) {
                    activity.nextIndex=0;
                    activity.animateAnswerText();
                }
                break;
            case 1:
                // leftIndex counts dots shown across both groups, while leftDotIndex and
                // rightDotIndex pick the child within each layout. With 3 left and 2 right
                // children, ends 1 to 3 show left children 0 to 2 and ends 4 and 5 show right
                // children 0 and 1. After the fifth end, leftIndex equals 5 and the chain stops.
                if (activity.leftIndex < activity.items1Layout.getChildCount()) {
                    activity.items1Layout.getChildAt(activity.leftDotIndex).setVisibility(View.VISIBLE);
                    activity.appleBounceAnimation(activity.items1Layout.getChildAt(activity.leftDotIndex));
                    activity.leftIndex++;
                    activity.leftDotIndex++;
                } else {
                    activity.items2Layout.getChildAt(activity.rightDotIndex).setVisibility(View.VISIBLE);
                    activity.appleBounceAnimation(activity.items2Layout.getChildAt(activity.rightDotIndex));
                    activity.leftIndex++;
                    activity.rightDotIndex++;
                }
                int number =activity.items1Layout.getChildCount() + activity.items2Layout.getChildCount();
                if (activity.leftIndex < number) {
                    activity.animateNextDot();
                } else {
                    activity.leftIndex=0;
                    activity.rightDotIndex=0;
                    // All dots shown: slide the drop view in from below
                    TranslateAnimation animation1 = new TranslateAnimation(0, 0, activity.screenWidth, 0);
                    animation1.setDuration(1500);
                    activity.option2Layout.startAnimation(animation1);
                    activity.option2Layout.setVisibility(View.VISIBLE);
                    animation1.setAnimationListener(new CountDotsAnimationListener(activity, 2));
                }
                break;
            case 2:
                // The counting prompt is skipped while the activity is paused.
                if (!activity.isPaused)
                    activity.soundManager.playSound(R.raw.can_you_count_these_fruits);
                break;
            default:
                {
                activity.soundManager.playSound(R.raw.wordpop);
                // Each end starts the next text until answerTextIndex reaches the list size. With
                // 3 texts, the starts raise it to 1, 2 and 3, so the third end falls through to
                // enabling them.
                if (activity.answerTextIndex < activity.answerTexts.size()) {
                    activity.animateAnswerText();
                }
                else
                {
                    for (int k=0; k<activity.answerTexts.size(); k++) {
                        ((TextView) activity.answerTexts.get(k)).setEnabled(true);
                    }
                    // A stepIndex of 0 means the hand hint has not run yet, and raising it keeps
                    // later completions from starting it again.
                    if (activity.stepIndex == 0) {
                        // The hand loops without end (repeat count -1). Each 1200 ms pass moves it
                        // left by the cannon layout's x offset and 200 pixels up.
                        TranslateAnimation animateTransform = new TranslateAnimation(0, -activity.cannonLayout.getX(), 0, -200);
                        animateTransform.setDuration(1200);
                        animateTransform.setRepeatCount(-1);
                        activity.handButton.setVisibility(View.VISIBLE);
                        activity.handButton.startAnimation(animateTransform);
                        activity.stepIndex++;
                        if (!activity.isPaused) {
                            activity.soundManager.playSound(R.raw.count_the_black_dots_on_the_bubble_and_shoot_the_cannon);
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    public CountDotsAnimationListener(MathCountDotsActivity target, int arg3) {
        super();
        this.step = arg3;
        this.activity = target;
    }
}
