/*
 * Runs one step, picked by step, of the opening sequence on the color matching screen. Step 0
 * shows the second object card with a pop sound, steps 1 to 3 show and raise the three hollow
 * targets, and any other step enables the answer buttons and starts the looping hint hand. Every
 * step reads and changes views and flags held on the shared activity, so it must run on the UI
 * thread.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.colors.ObjectColorMatchingActivity;

public final class ColorMatchingRunnable implements Runnable {
    public final int step;
    public final ObjectColorMatchingActivity activity;

    public ColorMatchingRunnable(ObjectColorMatchingActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                activity.object2Real.setVisibility(View.VISIBLE);
                // The pop sound plays only when the activity is not paused; when it is paused, the
                // sound player is paused instead.
                if (!activity.paused) {
                    activity.soundPlayer.playSound(R.raw.wordpop);
                }
                if (activity.paused) {
                    activity.soundPlayer.pause();
                }
                // Takes the image resource from the first value of the second card pair, so
                // objectCards needs at least two entries.
                activity.object2Real.setImageResource(activity.objectCards.get(1).first);
                break;
            case 1:
                activity.hollow1.setVisibility(View.VISIBLE);
                ObjectColorMatchingActivity.animateRise1(activity, activity.hollow1);
                break;
            case 2:
                activity.hollow2.setVisibility(View.VISIBLE);
                ObjectColorMatchingActivity.animateRise2(activity, activity.hollow2);
                break;
            case 3:
                activity.hollow3.setVisibility(View.VISIBLE);
                ObjectColorMatchingActivity.animateRise3(activity, activity.hollow3);
                break;
            default:
                ObjectColorMatchingActivity.enableOptionButtons(activity);
                activity.hintHand.setVisibility(View.VISIBLE);
                ImageView imageView = activity.hintHand;
                // Moves the hand 900 pixels straight up from where it sits, with no sideways
                // movement, once each second.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -900);
                AnimationHelper2.configureAnimation(translateAnimation, 1000L, -1, -1);
                imageView.startAnimation(translateAnimation);
                translateAnimation.setRepeatCount(-1);
                // The listener gets the hand view and index 0, which tells it which hollow step it
                // is handling.
                translateAnimation.setAnimationListener(new ColorMatchingHollowAnimationListener(activity, imageView, 0));
        }
    }
}
