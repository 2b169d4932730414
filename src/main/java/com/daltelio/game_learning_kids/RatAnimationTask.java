/*
 * Runnable that reveals one of two rat animations in RatvsRatActivity and plays it with Lottie,
 * choosing the branch by mode. Mode 0 shows the home rat, and any other mode shows the roadside
 * rat. Both branches load a JSON animation from assets, take its images from the images folder and
 * play it once. Each branch then attaches a RatLottieListener, with mode 1 for the home rat and
 * mode 4 for the roadside rat.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.puzzles.RatvsRatActivity;

public final class RatAnimationTask implements Runnable {
    public final RatvsRatActivity activity;
    public final int mode;

    public RatAnimationTask(RatvsRatActivity ratvsRatActivity, int i) {
        this.mode = i;
        this.activity = ratvsRatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        RatvsRatActivity ratvsRatActivity = this.activity;
        switch (i) {
            case 0:
                // The static rat view and its animation view must both become visible for the
                // animation to be seen.
                ratvsRatActivity.homeRat.setVisibility(View.VISIBLE);
                ratvsRatActivity.homeRatAnim.setVisibility(View.VISIBLE);
                ratvsRatActivity.homeRatAnim.setImageAssetsFolder("images");
                ratvsRatActivity.homeRatAnim.setAnimation("mause/rich_mause_mock.json");
                // A repeat count of 0 plays the animation once, with no repeats.
                ratvsRatActivity.homeRatAnim.setRepeatCount(0);
                ratvsRatActivity.homeRatAnim.playAnimation();
                // The mode 1 listener receives the home rat animation's events.
                ratvsRatActivity.homeRatAnim.addAnimatorListener(new RatLottieListener(ratvsRatActivity, 1));
                return;
            default:
                ratvsRatActivity.roadsideRat.setVisibility(View.VISIBLE);
                ratvsRatActivity.roadRatAnim.setVisibility(View.VISIBLE);
                ratvsRatActivity.roadRatAnim.setImageAssetsFolder("images");
                ratvsRatActivity.roadRatAnim.setAnimation("mause/poor_mause_mock.json");
                ratvsRatActivity.roadRatAnim.setRepeatCount(0);
                ratvsRatActivity.roadRatAnim.playAnimation();
                // The mode 4 listener receives the roadside rat's events, so the two branches can
                // be told apart.
                ratvsRatActivity.roadRatAnim.addAnimatorListener(new RatLottieListener(ratvsRatActivity, 4));
                return;
        }
    }
}
