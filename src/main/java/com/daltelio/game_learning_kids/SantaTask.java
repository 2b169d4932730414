/*
 * Runs one step of the Santa scene. Step 0 reveals the toy: it plays the sparkle sound and effect,
 * hides the gift wrapper, shows the toy, and stops and hides the gift hint. Any other step rings
 * the bell loop.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.puzzles.MySantaActivity;

public final class SantaTask implements Runnable {
    public final int step;
    public final MySantaActivity activity;

    public SantaTask(MySantaActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MySantaActivity activity = this.activity;
        switch (this.step) {
            case 0:
                activity.soundPlayer.play(R.raw.random_effect_sparkle);
                MySantaActivity.playSparkEffect(activity, activity.toyImage);
                activity.giftWrapper.setVisibility(View.INVISIBLE);
                activity.toyImage.setVisibility(View.VISIBLE);
                activity.hintImage_gift.clearAnimation();
                activity.hintImage_gift.setVisibility(View.INVISIBLE);
                break;
            default:
                // The loop reposts itself as step 1 every 2500 ms and sounds the bell only while
                // isBackground is true, so it runs until bellHandler's callbacks are removed. If
                // play throws, the repost is skipped and the loop ends.
                try {
                    if (activity.isBackground) {
                        activity.soundPlayer.play(R.raw.bell);
                    }
                    activity.bellHandler.postDelayed(new SantaTask(activity, 1), 2500L);
                } catch (Exception e) {
                }
                break;
        }
    }
}
