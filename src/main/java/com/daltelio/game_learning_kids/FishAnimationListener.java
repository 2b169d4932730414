/*
 * Chains the fish intro of ShapeFishActivity. With kind 0, each animation start reveals the fish
 * at activity.currentStep, and each end advances currentStep and slides in the next fish until all
 * fishLayouts are shown. After the last one it shuffles the round, shows the six object views and
 * posts a GameTaskRunnable 500 ms later on the activity's handler. Other kinds only play the sound
 * on start.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.shapes.ShapeFishActivity;

public final class FishAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final ShapeFishActivity activity;

    public FishAnimationListener(ShapeFishActivity activity, int id) {
        this.kind = id;

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch(kind){
            case 0:
                // currentStep rises only after the fish at its old index was revealed in
                // onAnimationStart; with three layouts, steps 0, 1 and 2 slide in and step 3 ends
                // the chain.
                activity.currentStep++;
                if (activity.currentStep < activity.fishLayouts.length) {
                    ShapeFishActivity.slideInFish(activity); // Slide next fish
                } else {
                    // All fish slid in
                    ShapeFishActivity.shuffleFishRound(activity);
                    activity.objectB1.setVisibility(View.VISIBLE);
                    activity.objectB2.setVisibility(View.VISIBLE);
                    activity.objectB3.setVisibility(View.VISIBLE);
                    activity.objectS1.setVisibility(View.VISIBLE);
                    activity.objectS2.setVisibility(View.VISIBLE);
                    activity.objectS3.setVisibility(View.VISIBLE);
                    activity.handler.postDelayed(new GameTaskRunnable(this,0),500);
                }
                break;
            default:
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch(kind){
            case 0:
                // For kind 0 the sound is skipped while paused but the fish still becomes visible;
                // the default kind plays it regardless.
                if(!activity.paused)
                    activity.soundPlayer.play(R.raw.fishappear);
                activity.fishLayouts[activity.currentStep].setVisibility(View.VISIBLE);
                break;
            default:
                activity.soundPlayer.play(R.raw.fishappear);
        }

    }

}
