/*
 * Handles taps in a VehicleImageFragment by stopping its current sound, then playing a random
 * animation and a sound. Kind 0 animates the image view with one of nine animations. It then plays
 * the fragment's own image sound when imageSoundFlag is set, or otherwise a sound paired with the
 * chosen animation. Other kinds shake the name view and play the name sound.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class RandomAnimationClickListener implements View.OnClickListener {
    /**
     * Provides the sound store, the random source, the two animated views and the sound ids.
     */
    public final VehicleImageFragment host;
    /**
     * 0 handles taps on the image, and any other value handles taps on the name.
     */
    public final int kind;

    public RandomAnimationClickListener(VehicleImageFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int animResId;
        int kind = this.kind;
        VehicleImageFragment imageFragment2 = this.host;
        switch (kind) {
            case 0:
                // The previous sound is stopped first, so rapid taps do not stack sounds.
                imageFragment2.store.stop();
                // nextInt(9) returns 0 to 8, so choice runs from 1 to 9. The same value picks the
                // sound below, keeping each animation paired with its sound.
                int choice = imageFragment2.random.nextInt(9) + 1;
                switch (choice) {
                    case 1:
                        animResId = R.anim.bounce;
                        break;
                    case 2:
                        animResId = R.anim.clockwise;
                        break;
                    case 3:
                        animResId = R.anim.clockwise2;
                        break;
                    case 4:
                        animResId = R.anim.fade_in;
                        break;
                    case 5:
                        animResId = R.anim.move;
                        break;
                    case 6:
                        animResId = R.anim.scale;
                        break;
                    case 7:
                        animResId = R.anim.shake;
                        break;
                    case 8:
                        animResId = R.anim.shake1;
                        break;
                    case 9:
                        animResId = R.anim.slide_down;
                        break;
                    default:
                        animResId = R.anim.zoom_in;
                        break;
                }
                // The animation is loaded from the fragment's context on every tap, then started
                // on the image view.
                Animation loadAnimation = AnimationUtils.loadAnimation(imageFragment2.getContext(), animResId);
                imageFragment2.imageView.startAnimation(loadAnimation);
                // When the flag is set, the image's own sound replaces the animation's paired
                // sound.
                if (imageFragment2.imageSoundFlag) {
                    imageFragment2.store.play(imageFragment2.imageSoundId);
                    return;
                }
                // For example, a choice of 4 gives the fade_in animation together with the sparkle
                // sound.
                switch (choice) {
                    case 1:
                        imageFragment2.store.play(R.raw.random_comical);
                        return;
                    case 2:
                        imageFragment2.store.play(R.raw.random_anim_boing);
                        return;
                    case 3:
                        imageFragment2.store.play(R.raw.random_sticky);
                        return;
                    case 4:
                        imageFragment2.store.play(R.raw.random_effect_sparkle);
                        return;
                    case 5:
                        imageFragment2.store.play(R.raw.random_gone);
                        return;
                    case 6:
                        imageFragment2.store.play(R.raw.random_peeking);
                        return;
                    case 7:
                        imageFragment2.store.play(R.raw.random_whish);
                        return;
                    case 8:
                        imageFragment2.store.play(R.raw.random_squeaky_pop);
                        return;
                    case 9:
                        imageFragment2.store.play(R.raw.random_whiparound);
                        return;
                    case 10:
                        imageFragment2.store.play(R.raw.random_twitch);
                        return;
                    default:
                        return;
                }
            default:
                // The name tap also stops the current sound before it plays anything.
                imageFragment2.store.stop();
                // nextInt(2) + 1 is 1 or 2, so each shake is picked half the time.
                int nameAnimResId = imageFragment2.random.nextInt(2) + 1 != 1 ? R.anim.shake1 : R.anim.shake;
                imageFragment2.kidView.startAnimation(AnimationUtils.loadAnimation(imageFragment2.getContext(), nameAnimResId));
                // The name sound plays whichever shake animation was picked.
                imageFragment2.store.play(imageFragment2.imageNameSoundId);
                return;
        }
    }
}
