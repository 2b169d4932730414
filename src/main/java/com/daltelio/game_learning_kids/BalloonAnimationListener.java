/*
 * Reacts to the end of an animation in the balance-balloon game, with the branch fixed by the kind
 * given at construction. Kind 0 shows the hint image and starts it on an endlessly repeating
 * one-second move. Any other kind hides both buckets, passes false to the activity's two part
 * animations and moves both buckets back to one eighteenth of the screen height. It reads and
 * writes the activity's public fields directly, so those views and sizes must be set before any
 * animation ends. Start and repeat events do nothing.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.games.balance_balloon.BalanceBalloonActivity;

public final class BalloonAnimationListener implements Animation.AnimationListener {
    public final BalanceBalloonActivity activity;
    /**
     * Chooses the branch in onAnimationEnd: 0 for the hint, and every other value for the bucket
     * reset.
     */
    public final int kind;

    public BalloonAnimationListener(BalanceBalloonActivity balanceBalloonActivity, int i) {
        this.kind = i;
        this.activity = balanceBalloonActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int kind = this.kind;
        BalanceBalloonActivity balanceBalloonActivity = this.activity;
        switch (kind) {
            default:
                // Hide both buckets and reset them to their start position.
                balanceBalloonActivity.bucketOne.setVisibility(View.GONE);
                balanceBalloonActivity.bucketTwo.setVisibility(View.GONE);
                balanceBalloonActivity.animatePartOne(false);
                balanceBalloonActivity.slidePartTwo(false);
                // Integer division, so a screen height of 1800 gives 100 and 1810 also gives 100.
                int bucketY = balanceBalloonActivity.screenHeight / 18;
                balanceBalloonActivity.bucketOneY = bucketY;
                balanceBalloonActivity.bucketTwoY = bucketY;
                balanceBalloonActivity.bucketOne.setY(bucketY);
                // This reads bucketTwoY, which was just set, so both buckets get the same Y.
                balanceBalloonActivity.bucketTwo.setY(balanceBalloonActivity.bucketTwoY);
                return;
            case 0:
                // Show the hint image and move it across the screen repeatedly.
                balanceBalloonActivity.hintImage.setVisibility(View.VISIBLE);
                // The view is put at 0,0 so that the absolute deltas of the TranslateAnimation
                // below work as screen coordinates.
                balanceBalloonActivity.hintImage.setX(0.0F);
                balanceBalloonActivity.hintImage.setY(0.0F);
                int screenWidth = balanceBalloonActivity.screenWidth;
                int balloonSize = balanceBalloonActivity.balloonSize;
                double screenWidthValue = screenWidth;
                Double.isNaN(screenWidthValue);
                // With a width of 1080, a height of 1920 and a balloon size of 200, X starts at
                // 540 + 100 = 640 and Y runs from 1920 - 100 = 1820 to 640. The end X takes away a
                // truncated 30% of the width.
                TranslateAnimation translateAnimation = new TranslateAnimation(screenWidth / 2 + (balloonSize / 2), screenWidth - ((int) (screenWidthValue * 0.3d)), balanceBalloonActivity.screenHeight - (balloonSize / 2), balanceBalloonActivity.screenHeight / 3);
                translateAnimation.setDuration(1000L);
                // A repeat count of -1 is Animation.INFINITE, so the move loops until it is
                // cleared.
                translateAnimation.setRepeatCount(-1);
                balanceBalloonActivity.hintImage.startAnimation(translateAnimation);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
