/*
 * Reacts to taps on three images of a game screen, picked by mode: 0 for the girl image, 1 for the
 * left image and any other value for the right image. Each branch first stops the host's current
 * sound so clips don't overlap, then starts an animation and plays a sound. The host supplies the
 * random source, the images, the player, and the flags and sound ids that decide which clip plays.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.AnimationUtils;

public final class AnimationClickListener implements View.OnClickListener {
    public final int mode;
    public final GameScreenHost host;

    public AnimationClickListener(GameScreenHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        int shakeAnimation;
        int sound;
        SoundPlayer soundPlayer;
        if (this.mode == 0) {
            this.host.soundPlayer.stop();
            // nextInt(2) + 1 gives 1 or 2: a 2 picks shake1 and a 1 picks shake.
            if (this.host.random.nextInt(2) + 1 != 1) {
                shakeAnimation = R.anim.shake1;
            } else {
                shakeAnimation = R.anim.shake;
            }
            this.host.girlImage.startAnimation(AnimationUtils.loadAnimation(this.host.getContext(), shakeAnimation));
            this.host.soundPlayer.play(R.raw.girl_hi);
        } else if (this.mode == 1) {
            this.host.soundPlayer.stop();
            // choice runs from 1 to 9 and picks the animation, and the clip too when the alternate
            // sound is off.
            int choice = this.host.random.nextInt(9) + 1;
            this.host.leftImage.startAnimation(AnimationUtils.loadAnimation(this.host.getContext(), this.host.getAnimationResource(choice)));
            if (!this.host.useAltSound) {
                this.host.playSound(choice);
            } else if (this.host.swapIndex == 1) {
                this.host.soundPlayer.play(this.host.soundA);
            } else {
                this.host.soundPlayer.play(this.host.soundB);
            }
        } else {
            this.host.soundPlayer.stop();
            int choice = this.host.random.nextInt(9) + 1;
            this.host.rightImage.startAnimation(AnimationUtils.loadAnimation(this.host.getContext(), this.host.getAnimationResource(choice)));
            if (!this.host.useMainSound) {
                this.host.playSound(choice);
                return;
            }
            // The ids are the other way round from the left image: swapIndex 1 plays soundB here
            // but soundA there.
            if (this.host.swapIndex == 1) {
                soundPlayer = this.host.soundPlayer;
                sound = this.host.soundB;
            } else {
                soundPlayer = this.host.soundPlayer;
                sound = this.host.soundA;
            }
            soundPlayer.play(sound);
        }
    }
}
