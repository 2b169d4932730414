/*
 * Runs one numbered step of the greater-than/less-than fish animation on the activity's views,
 * chosen by the step index given at construction. Step 0 slides the fish and number views off to
 * the left, step 1 plays the eating fish toward one side depending on which counter is 1, step 2
 * speaks how the two numbers compare, and any other step speaks the orange number. The animations
 * in steps 0 and 1 are given an AnimationStepListener holding the activity and an index.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;

public final class GreaterThanLessThanStepRunnable implements Runnable {
    public final int step;
    public final GreaterThanLessThanActivity activity;

    @Override
    public final void run() {
        int stepValue = step;
        GreaterThanLessThanActivity activity = this.activity;
        switch (stepValue) {
            case 0:
                ImageView fishImage = activity.matchTag;
                fishImage.setVisibility(View.INVISIBLE);
                View leftPanel = activity.leftFish;
                View view = activity.leftNum;
                View view1 = activity.rightNum;
                View rightPanel = activity.rightFish;

                activity.soundPlayer.playSound(R.raw.fishappear);
                // One animation instance drives all five views, so they move together by 1300
                // pixels over two seconds; without fill-after they return to their start when it
                // ends.
                TranslateAnimation animation = new TranslateAnimation((float) 0, -1300.0F, (float) 0, (float) 0);
                animation.setDuration(2000L);
                leftPanel.startAnimation(animation);
                view.startAnimation(animation);
                view1.startAnimation(animation);
                rightPanel.startAnimation(animation);
                fishImage.startAnimation(animation);
                animation.setAnimationListener(new AnimationStepListener(activity, 0));

                break;
            case 1:
                // lessThanCount is checked first, so if both counters are 1 the right-moving
                // branch runs; if neither is 1, this step does nothing.
                if (activity.lessThanCount == 1) {
                    fishImage = activity.matchTag;
                    fishImage.setImageResource(R.drawable.greater_then_fish_eat);
                    ((AnimationDrawable) fishImage.getDrawable()).start();
                    activity.soundPlayer.playSound(R.raw.fishappear);
                    animation = new TranslateAnimation((float) 0, 400.0F, (float) 0, (float) 0);
                    animation.setDuration(1500L);
                    // Fill-after keeps the fish at its shifted position once the slide ends
                    // instead of snapping back.
                    animation.setFillAfter(true);
                    fishImage.startAnimation(animation);
                    // The right-moving branch passes index 2 to the listener, while the
                    // left-moving branch below passes 1.
                    animation.setAnimationListener(new AnimationStepListener(activity, 2));
                } else if (activity.greaterThanCount == 1) {
                    fishImage = activity.matchTag;
                    fishImage.setImageResource(R.drawable.greater_then_fish_eat);
                    ((AnimationDrawable) fishImage.getDrawable()).start();
                    activity.soundPlayer.playSound(R.raw.fishappear);
                    animation = new TranslateAnimation((float) 0, -400.0F, (float) 0, (float) 0);
                    animation.setDuration(1500L);
                    animation.setFillAfter(true);
                    fishImage.startAnimation(animation);
                    animation.setAnimationListener(new AnimationStepListener(activity, 1));
                }

                break;
            case 2:
                // Announce how the two numbers compare
                SoundPlayer soundPlayer;
                if (activity.redNumber > activity.orangeNumber) {
                    soundPlayer = activity.soundPlayer;
                    // stepValue is reused here to hold the sound resource id rather than the step.
                    stepValue = R.raw.is_greater_than;
                } else if (activity.redNumber < activity.orangeNumber) {
                    soundPlayer = activity.soundPlayer;
                    stepValue = R.raw.is_less_than;
                } else {
                    if (activity.redNumber != activity.orangeNumber) {
                        return;
                    }

                    soundPlayer = activity.soundPlayer;
                    stepValue = R.raw.equals;
                }

                soundPlayer.playSound(stepValue);
                break;
            default:
                // Any step other than 0, 1 or 2, including negative ones, lands here.
                activity.playNumberSound(activity.orangeNumber);
                break;
        }

    }

    public GreaterThanLessThanStepRunnable(GreaterThanLessThanActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }
}
