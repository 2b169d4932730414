/*
 * Runnable that runs one step of the greater-than/less-than game, chosen by value. Value 0 shows
 * the red hint hand pulsing with a counting prompt, and 1 does the same with the yellow hand and a
 * try-again prompt. Any other value calls the activity's enableAllSlots. The activity is reached
 * through the parent listener.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;

public final class CountAnimTask implements Runnable {
    public final FishAppearListener parent;
    public final int value;

    public CountAnimTask(FishAppearListener parent, int value) {
        this.value = value;
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Every value other than 0 and 1 does the same thing; for example, 2, 7 and -1 all end in
        // enableAllSlots.
        switch (value) {
            case 0:
                showCountPrompt();
                break;
            case 1:
                showTryAgainPrompt();
                break;
            case 2:
                nextRound();
                break;
            default:
                nextRoundByDefault();
                break;
        }
    }
    private void showCountPrompt() {
        GreaterThanLessThanActivity main = parent.activity;
        // The hand is made visible before it is animated, since an animation on a hidden view
        // shows nothing.
        main.hintRedHand.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(main.getApplicationContext(), R.anim.zoom_in_out_low);
        // The duration is forced to 1000 ms, so the pulse lasts one second whatever the resource
        // file sets.
        animation.setDuration(1000);
        main.hintRedHand.startAnimation(animation);
        main.soundPlayer.play(R.raw.lets_count);
    }
    private void showTryAgainPrompt() {
        GreaterThanLessThanActivity main = parent.activity;
        main.hintYellowHand.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(main.getApplicationContext(), R.anim.zoom_in_out_low);
        animation.setDuration(1000);
        main.hintYellowHand.startAnimation(animation);
        main.soundPlayer.play(R.raw.lets_try_another_one);

    }
    private void nextRound() {
        GreaterThanLessThanActivity main = parent.activity;
        GreaterThanLessThanActivity.enableAllSlots(main);
    }
    private void nextRoundByDefault() {
        GreaterThanLessThanActivity main = parent.activity;
        GreaterThanLessThanActivity.enableAllSlots(main);
    }
}
