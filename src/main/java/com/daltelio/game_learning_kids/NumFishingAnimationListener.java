/*
 * Drives the number-fishing screen's visuals from view-animation callbacks, with phase choosing
 * the behaviour: phase 0 handles the boat entrance and any other phase handles the hint. Each
 * callback reads and writes the activity's public views and state directly, so the activity's
 * views must be bound before the animation starts. When phase 0 ends it sets up a new round: eight
 * shuffled number strings, a round reset, a random fish and a tap count back at zero.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.numbers.NumFishingActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class NumFishingAnimationListener implements Animation.AnimationListener {
    public final NumFishingActivity activity;
    public final int phase;

    public NumFishingAnimationListener(NumFishingActivity activity, int phase) {
        this.phase = phase;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation a) {
        // While phase 0 runs, the boat is shown and the front wave pair is swapped for its
        // alternate pair.
        switch (this.phase) {
            case 0:
                this.activity.boatLayout.setVisibility(View.VISIBLE);
                this.activity.flyingFishImage.setVisibility(View.INVISIBLE);
                this.activity.frontWaveBgInvisible.setVisibility(View.VISIBLE);
                this.activity.frontWaveInvisible.setVisibility(View.VISIBLE);
                this.activity.frontWave.setVisibility(View.INVISIBLE);
                this.activity.frontWaveBg.setVisibility(View.INVISIBLE);
                break;
            default:
                this.activity.fishGameHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation a) {
        switch (this.phase) {
            case 0:
                break;
            default:
                // Fish frames are re-enabled on every repeat of a non-zero-phase animation.
                this.activity.enableFishFrames();
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation a) {
        // Only phase 0 does anything when the animation ends.
        switch (this.phase) {
            case 0:
                this.activity.catFace.setClickable(true);
                this.activity.catFace.setFocusable(true);
                this.activity.boatLayout.setVisibility(View.VISIBLE);
                // The net state is the last value set: frontWave and frontWaveBg visible, the
                // alternate pair hidden.
                this.activity.frontWave.setVisibility(View.INVISIBLE);
                this.activity.frontWaveBg.setVisibility(View.INVISIBLE);
                this.activity.frontWaveBgInvisible.setVisibility(View.VISIBLE);
                this.activity.frontWaveInvisible.setVisibility(View.VISIBLE);
                this.activity.frontWave.setVisibility(View.VISIBLE);
                this.activity.frontWaveBg.setVisibility(View.VISIBLE);
                this.activity.frontWaveBgInvisible.setVisibility(View.INVISIBLE);
                this.activity.frontWaveInvisible.setVisibility(View.INVISIBLE);
                this.activity.hideFishFrames();
                ArrayList<String> numberChoices = this.activity.numberChoices;
                // The list is cleared and refilled in place, so the activity's reference sees the
                // new eight strings "1" to "8", since x runs from 1 to 8.
                numberChoices.clear();
                for (int x = 1; x < 9; x++) {
                    numberChoices.add(Integer.toString(x));
                }
                Collections.shuffle(numberChoices);
                this.activity.resetFishRound();
                this.activity.catchRandomFish();
                this.activity.enableFishFrames();
                activity.tapCount = 0;
                return;
        }
    }
}
