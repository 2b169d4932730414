/*
 * Click handler for AlphaFragment's question views. Either mode stops the current audio, plays a
 * randomly chosen animation and then plays a sound. Mode 0 animates imageView, and any other mode
 * animates alphaImageView. Each mode picks its sound using its own flag and the fragment's pos.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class QuestionClickListener implements View.OnClickListener {
    public final int mode;
    public final AlphaFragment host;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                host.soundPlayer.stop();
                // nextInt(9) + 1 gives an index from 1 to 9, and the same index picks both the
                // animation and the random sound.
                int randomIndex = host.random.nextInt(9) + 1;
                Animation loadAnimation = AnimationUtils.loadAnimation(host.requireContext(), host.getAnimationResId(randomIndex));
                host.imageView.startAnimation(loadAnimation);
                // With the flag clear a random sound plays; with it set, pos 1 plays the name
                // sound and any other pos plays the image sound.
                if (!host.imageNameSoundIdFlag) {
                    host.playRandomSound(randomIndex);
                    return;
                } else if (host.pos == 1) {
                    host.soundPlayer.playSound(host.imageNameSoundId);
                    return;
                } else {
                    host.soundPlayer.playSound(host.imageSoundId);
                    return;
                }
            default:
                host.soundPlayer.stop();
                int randomIndex2 = host.random.nextInt(9) + 1;
                Animation loadAnimation2 = AnimationUtils.loadAnimation(host.requireContext(), host.getAnimationResId(randomIndex2));
                host.alphaImageView.startAnimation(loadAnimation2);
                // Mirrors case 0 with the choices swapped: imageSoundIdFlag decides, pos 1 plays
                // the image sound and any other pos plays the name sound.
                if (!host.imageSoundIdFlag) {
                    host.playRandomSound(randomIndex2);
                    return;
                } else if (host.pos == 1) {
                    host.soundPlayer.playSound(host.imageSoundId);
                    return;
                } else {
                    host.soundPlayer.playSound(host.imageNameSoundId);
                    return;
                }
        }
    }

    public QuestionClickListener(AlphaFragment alphaFragment, int i) {
        mode = i;
        host = alphaFragment;
    }
}
