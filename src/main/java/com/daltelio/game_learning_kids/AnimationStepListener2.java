/*
 * Drives several animation steps of the letter-sequence screen with one listener type, whose
 * behaviour is chosen by the step number passed at construction. Step 1 locks the lion view while
 * it animates and then unlocks it. The default step locks the letter slots and bottom images at
 * start and unlocks them at end, while step 2 only unlocks them. Step 3's end clears and hides
 * images, then raises the activity's shared counter and slides the matching box image up. Step 4
 * plays one of four float animations on the pending overlay, and step 0 posts an ActivityHolder
 * after 200 ms.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.alphabets.LetterSeqActivity;

public final class AnimationStepListener2 implements Animation.AnimationListener {
    /**
     * Selects the behaviour in both callbacks: values 0 to 4 have their own cases and any other
     * value falls to default.
     */
    public final int step;
    public final LetterSeqActivity activity;

    public AnimationStepListener2(LetterSeqActivity activity, int i) {
        this.step = i;
        this.activity = activity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int i = this.step;
        LetterSeqActivity activity = this.activity;
        // Steps 0, 2, 3 and 4 change nothing at start, so only step 1 and the default lock input
        // here.
        switch (i) {
            case 0:
                break;
            case 1:
                // The lion takes no taps while this animation plays; case 1 in onAnimationEnd
                // restores both flags.
                activity.lionView.setClickable(false);
                activity.lionView.setFocusable(false);
                break;
            case 2:
            case 3:
            case 4:
                return;
            default:
                // All seven tap targets are disabled here, and the default case in onAnimationEnd
                // re-enables the same seven.
                activity.letterSlot1.setClickable(false);
                activity.letterSlot2.setClickable(false);
                activity.letterSlot3.setClickable(false);
                activity.bottomImage1.setClickable(false);
                activity.bottomImage2.setClickable(false);
                activity.bottomImage3.setClickable(false);
                activity.bottomImage4.setClickable(false);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int i = this.step;
        LetterSeqActivity activity = this.activity;
        switch (i) {
            case 0:
                {
                    // The no-argument Handler binds to the calling thread's looper, so the
                    // ActivityHolder runnable runs on that thread 200 ms after the animation ends.
                    new Handler().postDelayed(new ActivityHolder(activity), 200L);
                    return;
                }
            case 1:
                activity.lionView.setFocusable(true);
                activity.lionView.setClickable(true);
                return;
            case 2:
                // Unlike the default step, step 2 only unlocks the seven targets and locks nothing
                // when its animation starts.
                activity.letterSlot1.setClickable(true);
                activity.letterSlot2.setClickable(true);
                activity.letterSlot3.setClickable(true);
                activity.bottomImage1.setClickable(true);
                activity.bottomImage2.setClickable(true);
                activity.bottomImage3.setClickable(true);
                activity.bottomImage4.setClickable(true);
                return;
            case 3:
                {
                    // Running animations are stopped before the images are hidden, so no in-flight
                    // effect keeps drawing them.
                    activity.insideImage1.clearAnimation();
                    activity.insideImage2.clearAnimation();
                    activity.insideImage3.clearAnimation();
                    activity.insideImage4.clearAnimation();
                    activity.bottomImage1.clearAnimation();
                    activity.bottomImage2.clearAnimation();
                    activity.bottomImage3.clearAnimation();
                    activity.bottomImage4.clearAnimation();
                    activity.pendingImage.setVisibility(View.INVISIBLE);
                    activity.bottomImage1.setVisibility(View.INVISIBLE);
                    activity.bottomImage2.setVisibility(View.INVISIBLE);
                    activity.bottomImage3.setVisibility(View.INVISIBLE);
                    activity.bottomImage4.setVisibility(View.INVISIBLE);
                    // The counter is a boxed Integer kept on the activity and raised once per
                    // step-3 ending, so successive endings reveal the first, second, third and
                    // fourth open image and then the cage.
                    Animation slideAnimation;
                    View view;
                    // Advance to the next box, hide it and slide it upwards
                    if ((activity.counter = Integer.valueOf(activity.counter.intValue() + 1)).intValue() == 1) {
                        activity.firstOpenImage.setVisibility(View.INVISIBLE);
                        // Distance and duration both scale with the counter: for counter 2 the
                        // view moves 200 px up over 1200 ms, and for 5 it moves 500 px up over
                        // 3000 ms.
                        slideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -(activity.counter.intValue() * 100));
                        slideAnimation.setDuration(activity.counter.intValue() * 600);
                        // The BoxRevealListener index is one below the counter, from 0 for the
                        // first box to 4 for the cage.
                        slideAnimation.setAnimationListener(new BoxRevealListener(this, 0));
                        view = activity.firstOpenImage;
                    } else if (activity.counter.intValue() == 2) {
                        activity.secondOpenImage.setVisibility(View.INVISIBLE);
                        slideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -(activity.counter.intValue() * 100));
                        slideAnimation.setDuration(activity.counter.intValue() * 600);
                        slideAnimation.setAnimationListener(new BoxRevealListener(this, 1));
                        view = activity.secondOpenImage;
                    } else if (activity.counter.intValue() == 3) {
                        activity.thirdOpenImage.setVisibility(View.INVISIBLE);
                        slideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -(activity.counter.intValue() * 100));
                        slideAnimation.setDuration(activity.counter.intValue() * 600);
                        slideAnimation.setAnimationListener(new BoxRevealListener(this, 2));
                        view = activity.thirdOpenImage;
                    } else if (activity.counter.intValue() == 4) {
                        activity.fourthOpenImage.setVisibility(View.INVISIBLE);
                        slideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -(activity.counter.intValue() * 100));
                        slideAnimation.setDuration(activity.counter.intValue() * 600);
                        slideAnimation.setAnimationListener(new BoxRevealListener(this, 3));
                        view = activity.fourthOpenImage;
                    } else {
                        // Once the counter leaves 1 to 5, step-3 endings only clear and hide the
                        // images and start no slide.
                        if (activity.counter.intValue() != 5) {
                            return;
                        }
                        activity.cageImage.setVisibility(View.INVISIBLE);
                        slideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -(activity.counter.intValue() * 100));
                        slideAnimation.setDuration(activity.counter.intValue() * 600);
                        slideAnimation.setAnimationListener(new BoxRevealListener(this, 4));
                        view = activity.cageImage;
                    }
                    view.startAnimation(slideAnimation);
                    return;
                }
            case 4:
                {
                    // pendingPosition selects which float animation plays, always on the same
                    // pendingOverlay; any value outside 1 to 4 plays nothing.
                    int level = activity.pendingPosition;
                    View view;
                    Animation levelAnimation;
                    if (level == 1) {
                        view = activity.pendingOverlay;
                        levelAnimation = activity.floatAnimOne;
                    } else if (level == 2) {
                        view = activity.pendingOverlay;
                        levelAnimation = activity.floatAnimTwo;
                    } else if (level == 3) {
                        view = activity.pendingOverlay;
                        levelAnimation = activity.floatAnimThree;
                    } else {
                        if (level != 4) {
                            return;
                        }
                        view = activity.pendingOverlay;
                        levelAnimation = activity.floatAnimFour;
                    }
                    view.startAnimation(levelAnimation);
                    return;
                }
            default:
                // Mirrors the default start case, making the seven targets clickable again.
                activity.letterSlot1.setClickable(true);
                activity.letterSlot2.setClickable(true);
                activity.letterSlot3.setClickable(true);
                activity.bottomImage1.setClickable(true);
                activity.bottomImage2.setClickable(true);
                activity.bottomImage3.setClickable(true);
                activity.bottomImage4.setClickable(true);
                return;
        }
    }

    /**
     * Repeats need no handling for any step.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
}
