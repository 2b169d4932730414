/*
 * Animation callback whose effect depends on the mode it was built with. For any mode other than
 * 0, 1 or 2, it shows the owner's hint hand when an animation starts. For mode 2, it moves a row
 * of dog images forward by one when an animation ends. It reads and changes views held by the
 * CardRevealController it was given. It never changes owner.stage, so the owner must set the stage
 * before the animation ends.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

public final class ImageSwitchAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final CardRevealController owner;

    public ImageSwitchAnimationListener(CardRevealController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                // Only modes outside 0–2 reach this branch, so they are the only ones that reveal
                // the hint hand at animation start.
                owner.hintHand.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                // The owner's stage picks the swap: stage N hides dogN and shows dog(N+1), up to
                // stage 5, which shows dog6 with a clap sound. Any other stage leaves every dog
                // unchanged.
                if (owner.stage == 1) {
                    owner.dog1.setVisibility(View.GONE);
                    // The hidden dog's animation is cleared so it stops driving that view after it
                    // is gone.
                    owner.dog1.clearAnimation();
                    // The smile is applied to the next dog before it becomes visible.
                    owner.showDogSmile(owner.dog2);
                    owner.dog2.setVisibility(View.VISIBLE);
                } else if (owner.stage == 2) {
                    owner.dog2.setVisibility(View.GONE);
                    owner.dog2.clearAnimation();
                    owner.showDogSmile(owner.dog3);
                    owner.dog3.setVisibility(View.VISIBLE);
                } else if (owner.stage == 3) {
                    owner.dog3.setVisibility(View.GONE);
                    owner.dog3.clearAnimation();
                    owner.showDogSmile(owner.dog4);
                    owner.dog4.setVisibility(View.VISIBLE);
                } else if (owner.stage == 4) {
                    owner.dog4.setVisibility(View.GONE);
                    owner.dog4.clearAnimation();
                    owner.showDogSmile(owner.dog5);
                    owner.dog5.setVisibility(View.VISIBLE);
                } else if (owner.stage == 5) {
                    owner.dog5.setVisibility(View.GONE);
                    owner.dog5.clearAnimation();
                    owner.soundPlayer.playSound(R.raw.clap);
                    owner.showDogSmile(owner.dog6);
                    owner.dog6.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //No Implementation
    }
}
