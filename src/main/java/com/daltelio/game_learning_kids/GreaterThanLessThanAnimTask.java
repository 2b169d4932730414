/*
 * Runnable for the greater-than/less-than game that does one of two steps depending on mode. Mode
 * 0 stops and hides the question button. Any other mode plays a sound and slides the match tag to
 * the right, then hands the animation's events to an AnimationStepListener with mode 4.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;

public final class GreaterThanLessThanAnimTask implements Runnable {
    public final AnimationStepListener host;
    public final int mode;

    public GreaterThanLessThanAnimTask(AnimationStepListener host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        AnimationStepListener listener = this.host;
        switch (i) {
            case 0:
                GreaterThanLessThanActivity activity = listener.activity;
                // Clearing the animation first cancels any animation still running on the button
                // before it is hidden.
                activity.questionBtn.clearAnimation();
                // This hides the overlay but keeps its layout space.
                activity.questionBtn.setVisibility(View.INVISIBLE);
                return;
            default:
                GreaterThanLessThanActivity hostActivity = listener.activity;
                View view = hostActivity.matchTag;
                hostActivity.soundPlayer.play(R.raw.fishappear);
                // The view moves horizontally from a 400 to a 2000 pixel offset over one second,
                // with no vertical motion. Because fillAfter is false, the view returns to its
                // layout position when the animation ends.
                TranslateAnimation translateAnimation = new TranslateAnimation(400.0f, 2000.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(1000);
                translateAnimation.setFillAfter(false);
                view.startAnimation(translateAnimation);
                // The mode 4 listener receives this animation's events on the same host activity.
                translateAnimation.setAnimationListener(new AnimationStepListener(hostActivity, 4));
                return;
        }
    }
}
