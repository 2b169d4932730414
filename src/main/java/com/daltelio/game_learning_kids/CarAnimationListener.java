/*
 * Chains the car animations of a ParaMathActivity round, with phase telling which run just started
 * or ended. When the phase-0 run ends, the bridge is swapped for the road and a 5000 ms slide of
 * carImage from x -1000 to 3000 starts, driven by a phase-1 listener. When a later run ends, the
 * game either finishes (stage at least 5) or goes back to the bridge and sets up the next round.
 * Every sound call is skipped while activity.paused is set.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.mathmatic.parMath.ParaMathActivity;

/** Phase 0 drives the first car run; any other phase handles the follow-up run. */
public final class CarAnimationListener implements Animation.AnimationListener {

    public final int phase;
    public final ParaMathActivity activity;

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }


    @Override
    public final void onAnimationEnd(Animation animation) {
        // Phase 0 is the first run and gets the road crossing; phase 1 and any other value take
        // the default branch.
        switch (this.phase) {
            case 0:


                this.activity.bridgeLayout.setVisibility(View.INVISIBLE);
                this.activity.roadLayout.setVisibility(View.VISIBLE);


                // The x range runs from -1000 to 3000 px, so the car enters from off the left edge
                // and leaves past the right edge.
                Animation translate = new TranslateAnimation(-1000.0F,
                        3000.0F,
                        0.0F,
                        0.0F);
                translate.setDuration(5000);
                this.activity.carImage.startAnimation(translate);


                // The phase-1 listener makes this run's end take the default branch below.
                translate.setAnimationListener(new CarAnimationListener(this.activity, 1));

                int road = this.activity.stage;
                // Only stage 5 shows the garage, so it is visible on the road of the last
                // crossing.
                if (road == 5) {
                    this.activity.garageLayout.setVisibility(View.VISIBLE);

                }
                this.activity.carImage.setVisibility(View.GONE);
                break;
            default:


                final ParaMathActivity activity = this.activity;
                // A stage of 5 or more ends the game; a lower stage loops back through setupRound
                // and animateCarIn.
                if (activity.stage >= 5) {

                    activity.completedPopup.setVisibility(View.VISIBLE);
                    if(!activity.paused) {
                        activity.soundManager.playSound(R.raw.clap);
                    }
                } else {

                    activity.roadLayout.setVisibility(
                            View.INVISIBLE);
                    activity.bridgeLayout.setVisibility(
                            View.VISIBLE);

                    activity.setupRound();
                    activity.animateCarIn();

                }


                // This matches the pause made when the phase-0 run started.
                if(!activity.paused) {
                    activity.carSound.resume();
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.phase) {
            case 0:
                // Phase 0 plays the car effect and pauses the looping carSound until the follow-up
                // run ends.
                if(!this.activity.paused) {
                    this.activity.soundManager.playSound(R.raw.car_anim);
                }
                if(!this.activity.paused) {
                    this.activity.carSound.pause();
                }

                break;
            default:
                if(!this.activity.paused) {
                    this.activity.soundManager.playSound(R.raw.car_anim);
                }
                break;
        }
    }




    public CarAnimationListener(ParaMathActivity activity, int phase) {
        this.phase = phase;
        this.activity = activity;
    }

}
