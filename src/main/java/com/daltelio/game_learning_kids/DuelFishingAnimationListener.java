package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.games.duel_fish.DuelFishingGameActivity;

/**
 * Variant 0 makes the view visible, then slides in the second boat with a variant 1 listener.
 * Variant 1 starts both boats moving and schedules the next game step. Variant 2 is the hint hand.
 */
public final class DuelFishingAnimationListener implements Animation.AnimationListener {
    public final int variant;
    public final DuelFishingGameActivity activity;
    public final View view;

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (variant) {
            case 0:
                Log.d("gjhfjkykf", " :4");
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                // The hint hand shows while it moves.
                view.setVisibility(View.VISIBLE);
                break;
            default:
                // The appear sound is skipped while the game is paused, but the view still becomes
                // visible.
                if (!activity.paused) {
                    activity.soundPlayer.play(R.raw.fishappear);
                }
                Log.d("gjhfjkykf", " :7");
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (variant) {
            case 0:
                view.setEnabled(true);

                ConstraintLayout constraintLayout = activity.boatButton2;
                // The animation slides from 3000 px right back to the layout position over 2
                // seconds. Fill-after keeps the boat there once it ends.
                final Animation anim = new TranslateAnimation(3000.0F, 0.0F, 0.0F, 0.0F);
                anim.setDuration(2000L);
                anim.setFillAfter(true);
                constraintLayout.startAnimation(anim);
                // This chains to variant 1 on the second boat, so that boat's end runs the default
                // branch below.
                anim.setAnimationListener(new DuelFishingAnimationListener(activity, constraintLayout, 1));
                break;
            case 2:
                // The hint hand's move ends only when a fish is touched, which hides the hand.
                break;
            default:
                view.setEnabled(true);
                activity.boatButton1.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.move_boat));
                activity.boatButton2.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.move_boat));

                // Game step 8 runs one second after both boats start their move animation.
                activity.handler.postDelayed(new FishingStepTask(activity, 8), 1000L);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    public DuelFishingAnimationListener(DuelFishingGameActivity activity, View view, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.view = view;
    }
}
