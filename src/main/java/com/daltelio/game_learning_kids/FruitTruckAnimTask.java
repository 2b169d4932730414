/*
 * Runnable that runs one step of the fruit truck scene, chosen by value. Value 0 enables the dog
 * and resets its image. It then stops the van body's animation and schedules a slide-up that a
 * zoom follows. Any other value plays the tractor sound.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.foods.FruitTruckActivity;

public final class FruitTruckAnimTask implements Runnable {
    public final FruitTruckFollowUpListener parent;
    public final int value;

    public FruitTruckAnimTask(FruitTruckFollowUpListener parent, int value) {
        this.value = value;
        this.parent = parent;
    }

    @Override
    public final void run() {
        switch (value) {
            case 0:
                showDogAndSlideUp();
                break;
            default:
                playTractorSound();
                break;
        }
    }

    private void showDogAndSlideUp() {
        FruitTruckActivity main = parent.activity;
        main.dog.setEnabled(true);
        main.dog.setImageResource(R.drawable.dog_1);

        // The running animation on the van body is cleared first, so it does not keep playing
        // under the new sequence.
        main.vanBody.clearAnimation();

        Animation zoominout = AnimationUtils.loadAnimation(main, R.anim.zoom_in_out_low);
        Animation animation = AnimationUtils.loadAnimation(main, R.anim.slide_up);

        // The slide-up starts after one second; when it ends the zoom follows.
        Handler handler = new Handler();
        // The Handler is bound to the current thread's looper, so the delayed start runs later on
        // this same thread.
        handler.postDelayed(new AnimationStarter(main, animation, 1), 1000);

        // Attaching the listener after scheduling still works, because the slide-up only begins
        // one second later.
        animation.setAnimationListener(new FruitTruckFollowUpListener(main, zoominout, 0));
    }

    private void playTractorSound() {
        FruitTruckActivity main = parent.activity;
        main.soundPlayer.play(R.raw.tractor_anim);
    }
}
