/*
 * Reacts to the start and end of an ant's run animation in the racing game, with mode 0 driving
 * the black ant and any other mode the red ant. When the animation starts, it begins that ant's
 * parallax scrolling at speed -20, and for the black ant it also plays a sound unless the activity
 * is paused. When the animation ends, it hides the animated view and stops the parallax. While
 * neither ant count has reached 20, it then shows the ant and its four jelly views again and posts
 * a DelayedTask after 1.5 seconds. All the state read or changed lives in the activity's public
 * fields.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;

public final class AntRacingAnimationListener implements Animation.AnimationListener {
    public final AntRacingGameActivity activity;
    public final View animatedView;
    /**
     * Selects the branch in both callbacks: 0 means the black ant, jellies 5 to 8 and task code
     * 28; any other value means the red ant, jellies 1 to 4 and task code 29.
     */
    public final int mode;

    public AntRacingAnimationListener(AntRacingGameActivity antRacingGameActivity, ImageView imageView, int i) {
        this.mode = i;
        this.activity = antRacingGameActivity;
        this.animatedView = imageView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                AntRacingGameActivity antRacingGameActivity = this.activity;
                View view = this.animatedView;
                // Clearing the animation before hiding detaches it from the view, so the invisible
                // view is not left holding the finished animation.
                view.clearAnimation();
                view.setVisibility(View.INVISIBLE);
                antRacingGameActivity.blackAntParallax.stopScrolling();
                // Both counts must stay below 20; once either reaches 20, the ant and jellies stay
                // hidden and no further task is scheduled.
                if (antRacingGameActivity.redAntCount < 20 && antRacingGameActivity.blackAntCount < 20) {
                    antRacingGameActivity.blackAnt.setVisibility(View.VISIBLE);
                    antRacingGameActivity.jelly5.setVisibility(View.VISIBLE);
                    antRacingGameActivity.jelly6.setVisibility(View.VISIBLE);
                    antRacingGameActivity.jelly7.setVisibility(View.VISIBLE);
                    antRacingGameActivity.jelly8.setVisibility(View.VISIBLE);
                    antRacingGameActivity.uiHandler.postDelayed(new DelayedTask(this, 28), 1500L);
                    return;
                }
                return;
            default:
                AntRacingGameActivity antRacingGameActivity2 = this.activity;
                View view2 = this.animatedView;
                view2.clearAnimation();
                view2.setVisibility(View.INVISIBLE);
                antRacingGameActivity2.redAntParallax.stopScrolling();
                if (antRacingGameActivity2.redAntCount < 20 && antRacingGameActivity2.blackAntCount < 20) {
                    antRacingGameActivity2.redAnt.setVisibility(View.VISIBLE);
                    antRacingGameActivity2.jelly1.setVisibility(View.VISIBLE);
                    antRacingGameActivity2.jelly2.setVisibility(View.VISIBLE);
                    antRacingGameActivity2.jelly3.setVisibility(View.VISIBLE);
                    antRacingGameActivity2.jelly4.setVisibility(View.VISIBLE);
                    antRacingGameActivity2.uiHandler.postDelayed(new DelayedTask(this, 29), 1500L);
                    return;
                }
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0:
                AntRacingGameActivity antRacingGameActivity = this.activity;
                if (!antRacingGameActivity.isPaused) {
                    antRacingGameActivity.soundPlayer.play(R.raw.random_gone);
                }
                antRacingGameActivity.blackAntParallax.startScrolling();
                antRacingGameActivity.blackAntParallax.setSpeed(-20.0f);
                return;
            default:
                AntRacingGameActivity antRacingGameActivity2 = this.activity;
                antRacingGameActivity2.redAntParallax.startScrolling();
                antRacingGameActivity2.redAntParallax.setSpeed(-20.0f);
                return;
        }
    }
}
