/*
 * Runs one of two steps for GreaterThanLessThanActivity, chosen by classId. Case 0 clears the
 * question button's animation and hides it. Any other value plays a sound and slides the match tag
 * view left for one second, then attaches a new AnimationStepListener built with code 3 to that
 * slide.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;

public final class AnimationTask implements Runnable
{
    /**
     * Only 0 takes the first branch; every other value runs the slide.
     */
    public final int classId;
    public final AnimationStepListener listener;


    public AnimationTask(AnimationStepListener animationStepListener, int i) {
        this.classId = i;
        this.listener = animationStepListener;
    }

    public final void run() {
        int i = classId;
        AnimationStepListener animationStepListener = this.listener;
        switch (i) {
            case 0:
                GreaterThanLessThanActivity greaterThanLessThanActivity = animationStepListener.activity;
                greaterThanLessThanActivity.questionBtn.clearAnimation();
                greaterThanLessThanActivity.questionBtn.setVisibility(View.INVISIBLE);
                return;
            default:
                GreaterThanLessThanActivity greaterThanLessThanActivity2 = animationStepListener.activity;
                View view = greaterThanLessThanActivity2.matchTag;
                SoundPlayer soundPlayer = greaterThanLessThanActivity2.soundPlayer;
                soundPlayer.playSound(R.raw.fishappear);

                // Slides the view further left, from -400 to -2000 pixels.
                int xx=0+400;
                TranslateAnimation translateAnimation = new TranslateAnimation(-400, -(xx*5), 0, 0);

                translateAnimation.setDuration(1000);
                // With fill-after off, the view goes back to its laid-out position when the slide
                // ends.
                translateAnimation.setFillAfter(false);
                view.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new AnimationStepListener(greaterThanLessThanActivity2, 3));
        }
    }
}
