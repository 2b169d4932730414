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
                owner.overlayView.setVisibility(View.VISIBLE);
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
                if (owner.currentStep == 1) {
                    owner.firstImage.setVisibility(View.GONE);
                    owner.firstImage.clearAnimation();
                    owner.animateImage(owner.secondImage);
                    owner.secondImage.setVisibility(View.VISIBLE);
                } else if (owner.currentStep == 2) {
                    owner.secondImage.setVisibility(View.GONE);
                    owner.secondImage.clearAnimation();
                    owner.animateImage(owner.thirdImage);
                    owner.thirdImage.setVisibility(View.VISIBLE);
                } else if (owner.currentStep == 3) {
                    owner.thirdImage.setVisibility(View.GONE);
                    owner.thirdImage.clearAnimation();
                    owner.animateImage(owner.fourthImage);
                    owner.fourthImage.setVisibility(View.VISIBLE);
                } else if (owner.currentStep == 4) {
                    owner.fourthImage.setVisibility(View.GONE);
                    owner.fourthImage.clearAnimation();
                    owner.animateImage(owner.fifthImage);
                    owner.fifthImage.setVisibility(View.VISIBLE);
                } else if (owner.currentStep == 5) {
                    owner.fifthImage.setVisibility(View.GONE);
                    owner.fifthImage.clearAnimation();
                    owner.soundPlayer.playSound(R.raw.clap);
                    owner.animateImage(owner.sixthImage);
                    owner.sixthImage.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //No Implementation
    }
}
