/*
 * Drives one step of the Santa scene per mode code, reacting to an animation's start, end and
 * repeat by changing the activity's views, sounds and handlers. Steps chain: the mode 0 end starts
 * a slide-in whose listener uses mode 5, and other steps post runnables that continue the sequence
 * after a delay.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.MySantaActivity;

public class SantaAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final MySantaActivity activity;

    public SantaAnimationListener(MySantaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Modes 1 and 2 do nothing on start; mode 5 and any other unlisted code fall to default,
        // which shows the kid and refreshes its display.
        switch (mode) {
            case 0:
                activity.bg_bubble.setVisibility(View.INVISIBLE);
                activity.soundPlayer.play(R.raw.random_anim_boing);
                return;
            case 1:
            case 2:
                break;
            case 3:
                activity.kidImage.setVisibility(View.VISIBLE);
                break;
            case 4:
                activity.giftBox.setVisibility(View.VISIBLE);
                // threadContinue is created lazily here; the mode 3 and default end branches post
                // to it directly, so they rely on it already existing.
                if (activity.threadContinue == null) {
                    activity.threadContinue = new Handler();
                }
                activity.threadContinue.postDelayed(new HandlerRunnable(this, 1), 500);
                return;
            default:
                activity.kidImage.setVisibility(View.VISIBLE);
                activity.updateKidDisplay();
                activity.soundPlayer.play(R.raw.random_anim_boing);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                activity.kidImage.setVisibility(View.INVISIBLE);
                // Slides the kid in from 2000 pixels to the right over 1.5 seconds.
                Animation slideAnimation = new TranslateAnimation(2000, 0, 0, 0);
                slideAnimation.setDuration(1500);
                activity.kidImage.startAnimation(slideAnimation);
                slideAnimation.setAnimationListener(new SantaAnimationListener(activity, 5));
                return;
            case 1:
                break;
            case 2:
                // Marks the progress slot for the current round; roundCount 3 picks child index 2,
                // so roundCount must be at least 1.
                MySantaActivity.playSparkEffect(activity, (ImageView) activity.progressLayout.getChildAt(activity.roundCount - 1));
                activity.soundPlayer.play(R.raw.wordpop);
                activity.updateProgress();
                // At roundCount 5 no further toy choices are shown.
                if (activity.roundCount != 5) {
                    activity.showToyChoices();
                }
                break;
            case 3:
                activity.threadContinue.postDelayed(new ActivityActionRunnable(this, 19), 200);
                return;
            case 4:
                int count = MySantaActivity.INIT;
                activity.manageGoblin(false);
                activity.toyContainer.setImageResource(R.drawable.toy_maker_top_anim);
                // The cast assumes toy_maker_top_anim yields an AnimationDrawable; the follow-up
                // runnable is posted only when a drawable was set.
                if (activity.toyContainer.getDrawable() != null) {
                    Drawable drawable = activity.toyContainer.getDrawable();
                    ((AnimationDrawable) drawable).start();
                    // Uses a fresh Handler here rather than activity.threadContinue.
                    Handler handler = new Handler();
                    Runnable run = new HandlerRunnable(this, 0);
                    handler.postDelayed(run, 300);
                }
                return;
            default:
                activity.threadContinue.postDelayed(new DelayedRunnable(this, 8), 300);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        switch (mode) {
            case 1:
                // Mode 1 plays the eraser sound on each repeat of its animation.
                activity.soundPlayer.play(R.raw.eraser);
                return;
            default:
                return;
        }
    }
}
