/*
 * Runs the two stages of an animal reward in CatBankActivity: mode 0 for the first animation and
 * any other mode for the slide-out that follows. In mode 0, start shows and plays the chosen
 * animal and, unless the activity is paused, plays one random praise sound. Mode 0 end counts a
 * retry or claps, then slides the animal away with a new listener in mode 1. In mode 1, start
 * replays the animal and end plays a prompt and hides all three animals.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.mathmatic.MathCatBank.CatBankActivity;

/**
 * Animation listener for the animal slide-away animations.
 */
public final class CatBankSlideOutListener implements Animation.AnimationListener {

    public final int mode;
    public final CatBankActivity activity;
    public final int index;

    /**
     * The argument order is swapped: the animal index comes before the mode.
     */
    public CatBankSlideOutListener(CatBankActivity host, int index, int mode) {
        this.mode = mode;
        this.activity = host;
        this.index = index;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        CatBankActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Throws NullPointerException here if activity is null, before any state changes.
                activity.getClass();
                // Moves the view 500 pixels to the right over 1500 ms; the end values are absolute
                // pixel offsets from where the view sits.
                TranslateAnimation slideOut = new TranslateAnimation(0.0f, 500.0f, 0.0f, 0.0f);
                slideOut.setDuration(1500);
                int index = this.index;
                // Each end raises retries until it reaches 4: from 3 it becomes 4, and every later
                // end plays the clap without raising it further.
                if (activity.retries < 4) {
                    activity.retries++;
                } else {
                    activity.soundPlayer.play(R.raw.clap);
                }
                // Only 0, 1 and 2 start a slide; any other index gets no slide, so the mode 1
                // listener attached below never fires.
                if (index == 0) {
                    activity.elephantAnim.startAnimation(slideOut);
                } else if (index == 1) {
                    activity.lionAnim.startAnimation(slideOut);
                } else if (index == 2) {
                    activity.hippoAnim.startAnimation(slideOut);
                }
                slideOut.setAnimationListener(new CatBankSlideOutListener(activity, index, 1));
                break;
            }
            default: {
                activity.soundPlayer.play(R.raw.lets_try_another_one);
                activity.elephantAnim.setVisibility(View.INVISIBLE);
                activity.lionAnim.setVisibility(View.INVISIBLE);
                activity.hippoAnim.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int mode = this.mode;
        int index = this.index;
        CatBankActivity activity = this.activity;
        switch (mode) {
            case 0: {
                if (index == 0) {
                    activity.elephantAnim.setVisibility(View.VISIBLE);
                    activity.elephantAnim.playAnimation();
                    // If paused, the animal still appears and plays, but no praise sound is
                    // played.
                    if (activity.isPaused) return;
                } else if (index == 1) {
                    activity.lionAnim.setVisibility(View.VISIBLE);
                    activity.lionAnim.playAnimation();
                    if (activity.isPaused) return;
                } else {
                    activity.hippoAnim.setVisibility(View.VISIBLE);
                    activity.hippoAnim.playAnimation();
                    if (activity.isPaused) return;
                }
                SoundPlayer sp = activity.soundPlayer;
                int range = RandomUtil.randomInt(6, 1);
                int sound;
                // The cases cover 1 to 6; any other value falls back to yourbest.
                switch (range) {
                    case 1: sound = R.raw.awesome_you_did_it; break;
                    case 2: sound = R.raw.applause_excellent; break;
                    case 3: sound = R.raw.yourbest; break;
                    case 4: sound = R.raw.applause_greatjob; break;
                    case 5: sound = R.raw.applause_intelligent; break;
                    case 6: sound = R.raw.applause_terrific; break;
                    default: sound = R.raw.yourbest; break;
                }
                sp.play(sound);
                break;
            }
            default: {
                // Fires as the slide begins, replaying the animal's own animation while it moves.
                if (index == 0) {
                    activity.elephantAnim.playAnimation();
                } else if (index == 1) {
                    activity.lionAnim.playAnimation();
                } else {
                    activity.hippoAnim.playAnimation();
                }
                break;
            }
        }
    }
}
