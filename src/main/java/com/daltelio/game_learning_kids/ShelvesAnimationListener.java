/*
 * Handles the start and end of several animations in WhichDoesNotBelongsShelvesActivity, with mode
 * choosing the behavior. Most starts play a boing sound unless the activity is paused. Ends move
 * the scene forward: mode 0 reveals the scratch scene, mode 1 plays a drag cue and schedules a
 * delayed step, and any value other than 0 to 3 starts a looping drag hint and a spoken
 * instruction. Modes 2 and 3 do nothing at the end.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongsShelvesActivity;

public final class ShelvesAnimationListener implements Animation.AnimationListener {
    public final WhichDoesNotBelongsShelvesActivity activity;

    public final int mode;

    public ShelvesAnimationListener(WhichDoesNotBelongsShelvesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Notifies the start of the animation.
     *
     * @param animation The started animation.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                if (!activity.isPaused) {
                    // Mode 0 plays the sound through musicPlayer, while modes 2, 3 and default use
                    // soundPlayer.
                    activity.musicPlayer.play(R.raw.random_anim_boing);
                }
                break;
            case 1:
                break;
            case 2:
                if (!activity.isPaused) {
                    activity.soundPlayer.play(R.raw.random_anim_boing);
                }
                break;
            case 3:
            default:
                if (!activity.isPaused) {
                    activity.soundPlayer.play(R.raw.random_anim_boing);
                }
                break;
        }
    }

    /**
     * Notifies the end of the animation. This callback is not invoked
     * for animations with repeat count set to INFINITE.
     *
     * @param animation The animation which reached its end.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                activity.sandImage.setVisibility(View.INVISIBLE);
                activity.scratchLayout.setVisibility(View.VISIBLE);
                WhichDoesNotBelongsShelvesActivity.showScratchScene(activity);
                break;
            case 1:
                // Stops the current sound before the drag cue, so the two do not overlap.
                activity.soundPlayer.stop();
                if (!activity.isPaused) {
                    activity.soundPlayer.play(R.raw.drag_right);
                }
                activity.scratchContainer.setVisibility(View.INVISIBLE);
                // new Handler() binds to the calling thread's looper, and the DelayedRunnable
                // built with this listener and 20 runs after 200 ms.
                new Handler().postDelayed(new DelayedRunnable(this, 20), 200);
                break;


            case 2:
                break;
            case 3:
                break;
            default:
                // The hint starts only while the round has not begun; it slides dragHint 950
                // pixels to the right, with 1200, -1, -1 passed to DebugLog.configure.
                if (!activity.roundStarted) {
                    View currentAnimationView = activity.dragHint;
                    TranslateAnimation anim = new TranslateAnimation(0,950,0,0);
                    DebugLog.configure(anim, 1200, -1, -1);
                    currentAnimationView.startAnimation(anim);
                    // A repeat count of -1 is Animation.INFINITE, so the hint loops and its
                    // listener's onAnimationEnd is not invoked.
                    anim.setRepeatCount(-1);
                    anim.setAnimationListener(new HookAnimationListener(activity, currentAnimationView, 0));
                }
                activity.soundPlayer.stop();
                if (!activity.isPaused) {
                    activity.soundPlayer.play(R.raw.drag_the_item_where_it_belongs);
                }
                break;
        }
    }

    /**
     * Notifies the repetition of the animation.
     *
     * @param animation The animation which was repeated.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
