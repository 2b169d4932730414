package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Taps on a flash card's pictures. On an animal card (AnimalImageFragment) kind 0 is the animal,
 * which plays a random little animation and its sound, and kind 1 the kid, who shakes and says the
 * animal's name. On a word card (ImageFragment) kind 0 is the girl, kind 1 the main picture and
 * kind 2 the second picture. The player is stopped first, so taps never layer sounds.
 */
public final class ImageClickListener implements View.OnClickListener {
    public static final int[] ANIMATIONS = {
            R.anim.bounce, R.anim.clockwise, R.anim.clockwise2, R.anim.fade_in, R.anim.move,
            R.anim.scale, R.anim.shake, R.anim.shake1, R.anim.zoom_in
    };
    public final Object fragment;
    public final int kind;

    public ImageClickListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (fragment instanceof AnimalImageFragment) {
            AnimalImageFragment card = (AnimalImageFragment) fragment;
            card.soundPlayer.stop();
            if (kind == 0) {
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), ANIMATIONS[card.random.nextInt(ANIMATIONS.length)]));
                card.soundPlayer.play(card.hasImageSound ? card.imageSoundId : card.imageNameSoundId);
            } else {
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.shake1));
                card.soundPlayer.play(card.imageNameSoundId);
            }
            return;
        }
        ImageFragment card = (ImageFragment) fragment;
        card.soundPlayer.stop();
        if (kind == 1) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), ANIMATIONS[card.random.nextInt(ANIMATIONS.length)]));
            card.soundPlayer.play(card.soundPlayerIdnewFlag ? card.soundIdnew : card.imageNameSoundId);
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), kind == 0 ? R.anim.shake1 : R.anim.bounce));
            card.soundPlayer.play(card.imageNameSoundId);
        }
    }
}
