/*
 * Slides a fishing scene's FrameLayout into place horizontally and hands three floating animations
 * to a ShuffleAnimListener that listens to that slide. It runs as a Runnable, so it can be posted
 * to a handler or view. The mode picked at construction sets the side: mode 0 comes in from the
 * left and any other mode from the right. Each run loads fresh animation instances from resources.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.daltelio.game_learning_kids.numbers.NumFishingActivity;

import java.util.ArrayList;

public final class FishingFloatAnimator implements Runnable {
    public final int mode;
    public final NumFishingActivity activity;
    public final FrameLayout layout;

    @Override
    public final void run() {
        int i = this.mode;
        FrameLayout frameLayout = this.layout;
        NumFishingActivity numFishingActivity = this.activity;
        switch (i) {
            case 0:
                // The list keeps load order, so the listener receives these three as list
                // positions 0, 1 and 2.
                Animation loadAnimation = AnimationUtils.loadAnimation(numFishingActivity.getApplicationContext(), R.anim.floatinggfishcatch);
                Animation loadAnimation2 = AnimationUtils.loadAnimation(numFishingActivity.getApplicationContext(), R.anim.floatinggcatlion);
                Animation loadAnimation3 = AnimationUtils.loadAnimation(numFishingActivity.getApplicationContext(), R.anim.floatingg2catlion2);
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimation);
                arrayList.add(loadAnimation2);
                arrayList.add(loadAnimation3);
                // The x offset goes from -2000 to 0 while y stays fixed, so the layout starts 2000
                // pixels left of its laid-out position and comes to rest exactly on it after 3000
                // ms.
                Animation translateAnimation = new TranslateAnimation(-2000.0f, 0.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(3000);
                frameLayout.startAnimation(translateAnimation);
                // The listener gets mode 1 here and mode 0 in the other branch, the opposite of
                // this runnable's own mode.
                translateAnimation.setAnimationListener(new ShuffleAnimListener(frameLayout, arrayList, 1));
                return;
            default:
                Animation loadAnimation4 = AnimationUtils.loadAnimation(numFishingActivity.getApplicationContext(), R.anim.floatinggfishcatch);
                Animation loadAnimation5 = AnimationUtils.loadAnimation(numFishingActivity.getApplicationContext(), R.anim.floatinggcatlion);
                Animation loadAnimation6 = AnimationUtils.loadAnimation(numFishingActivity.getApplicationContext(), R.anim.floatingg2catlion2);
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(loadAnimation4);
                arrayList2.add(loadAnimation5);
                arrayList2.add(loadAnimation6);
                // Mirror of the left slide: the layout starts 2000 pixels to the right and moves
                // left to its laid-out position.
                Animation translateAnimation2 = new TranslateAnimation(2000.0f, 0.0f, 0.0f, 0.0f);
                translateAnimation2.setDuration(3000);
                frameLayout.startAnimation(translateAnimation2);
                translateAnimation2.setAnimationListener(new ShuffleAnimListener(frameLayout, arrayList2, 0));
                return;
        }
    }

    public FishingFloatAnimator(NumFishingActivity numFishingActivity, FrameLayout frameLayout, int mode) {
        this.mode = mode;
        this.activity = numFishingActivity;
        this.layout = frameLayout;
    }
}
