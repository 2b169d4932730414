/*
 * Runs the ant-racing hill transition in two phases, using the activity's views and flags. A
 * listener of any nonzero phase starts both parallax layers when its animation starts. When that
 * animation ends, it hides the hill, the flag and its own two views, then slides both ants in,
 * chaining a phase-0 listener. The phase-0 listener stops the parallax, plays the boing sound,
 * shows the start lines and sets both flies flags. When its animation ends, it shows its two views
 * and runs animateHillJelly.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;

public final class AntRacingHillClimbListener implements Animation.AnimationListener {
    /**
     * A phase of 0 selects the ants' arrival branch, and any other value selects the hill-exit
     * branch.
     */
    public final int phase;
    public final AntRacingGameActivity activity;
    public final View firstView;
    public final View secondView;

    public AntRacingHillClimbListener(AntRacingGameActivity activity,
                                      View redAntView, ImageView blackAntView, int phase) {
        this.phase = phase;
        this.activity = activity;
        this.firstView = redAntView;
        this.secondView = blackAntView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

        AntRacingGameActivity activity = this.activity;
        switch (this.phase) {
            case 0:
                activity.redAntParallax.stopScrolling();
                activity.blackAntParallax.stopScrolling();
                // Only the sound is skipped while paused. The start lines and flies flags below
                // are still set.
                if (!activity.isPaused) {
                    activity.soundPlayer.playSound(R.raw.random_anim_boing);
                }
                activity.redStartLine.setVisibility(View.VISIBLE);
                activity.blackStartLine.setVisibility(View.VISIBLE);
                activity.firstFliesShown = activity.secondFliesShown = true;
                break;
            default:
                activity.redAntParallax.startScrolling();
                activity.blackAntParallax.startScrolling();
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        AntRacingGameActivity activity = this.activity;
        View view = this.secondView;
        View view2 = this.firstView;
        switch (this.phase) {
            case 0: {
                view2.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                AntRacingGameActivity.animateHillJelly(activity);
                break;
            }
            default: {
                activity.redHillLayout.setVisibility(View.INVISIBLE);
                activity.redFlag.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view.setVisibility(View.INVISIBLE);
                View redAntView = activity.redAnt;
                ImageView blackAntView = activity.blackAnt;
                // The Y delta goes from 1000 to 0, so both ants rise from 1000 px below their
                // laid-out position over 2 s. fillAfter keeps them where the animation ends.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, 1000.0F, 0.0F);
                translateAnimation.setDuration(2000L);
                translateAnimation.setFillAfter(true);
                redAntView.startAnimation(translateAnimation);
                blackAntView.startAnimation(translateAnimation);
                // The chained listener receives the two ants as its views, so when this animation
                // ends it makes them visible.
                translateAnimation.setAnimationListener(new AntRacingHillClimbListener(activity, redAntView, blackAntView, 0));
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
