/*
 * Reacts to a click in one of three fixed ways, chosen by the step given at construction. Step 0
 * animates the view, runs the activity's back handling and plays a click sound. Step 1 plays the
 * bunny Lottie animation with a cheer, and every other step plays the Leo animation with another
 * sound.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.mathmatic.ConnectDots.MathCountDotsActivity;

public final class CountDotsClickListener implements View.OnClickListener {
        public final MathCountDotsActivity activity;
        public final int step;

        /**
         * The step is stored as given, so any value other than 0 or 1 falls to the Leo branch.
         */
        public CountDotsClickListener(MathCountDotsActivity activity, int i) {
            step = i;
            this.activity = activity;
        }

      

        @Override
        public final void onClick(View v) {
            switch (step) {
                case 0:
                    int ZERO = MathCountDotsActivity.ZERO;
                    this.activity.animateClick(v);
                    this.activity.onBackPressed();
                    this.activity.soundManager.playSound(R.raw.click);
                    return;
                    
                case 1:
                    
                    // The image folder is set before the animation is loaded so that images
                    // referenced by the JSON resolve from that assets folder.
                    this.activity.bunnyLandLottie.setImageAssetsFolder("images");
                    this.activity.bunnyLandLottie.setAnimation("clean_house/arnb_saead.json");
                    this.activity.bunnyLandLottie.playAnimation();
                    // animate bunny
                    this.activity.soundManager.playSound(R.raw.girl_yay);
                    return;
                
                default:
                    this.activity.leoLandLottie.setImageAssetsFolder("images");
                    this.activity. leoLandLottie.setAnimation("clean_house/fox_saead.json");
                    this.activity. leoLandLottie.playAnimation();
                    // animate Leo
                    this.activity.soundManager.playSound(R.raw.yayy);
                    return;
            }
        }
    }
