/*
 * Reacts to the start and end of the lost-object peekaboo game's animations, with animationType
 * choosing among four behaviours: 0, 1, 2 and any other value. Type 0 disables parentLayout while
 * its animation plays, then hides it and rebuilds and reshuffles the board. Types 2 and default
 * each reveal a top container when their animation starts and, when it ends, start an animation on
 * another container. Type 1 reveals the third container and schedules one delayed follow-up. All
 * state lives on the LostObjectPeekaboo activity, which the listener reads and changes directly.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.puzzles.LostObjectPeekaboo;

import java.util.Collections;

public final class PeekabooAnimationListener implements Animation.AnimationListener {
    public final int animationType;
    public final LostObjectPeekaboo activity;

    public PeekabooAnimationListener(LostObjectPeekaboo activity, int type) {
        this.animationType = type;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (animationType) {
            case 0:
                activity.parentLayout.setEnabled(false);
                activity.soundPlayer.play(R.raw.random_anim_boing);
                activity.soundPlayer.play(R.raw.bicycle_anim);
                break;

            case 1:
                activity.soundPlayer.play(R.raw.colortouch10);
                activity.thirdTopContainer.setVisibility(View.VISIBLE);
                // Each top container needs at least two children, and its child at index 1 is the
                // one animated.
                activity.thirdTopContainer.getChildAt(1).startAnimation(activity.objectAnimation);
                break;

            case 2:
                activity.soundPlayer.play(R.raw.colortouch10);
                activity.secondTopContainer.setVisibility(View.VISIBLE);
                activity.secondTopContainer.getChildAt(1).startAnimation(activity.objectAnimation);
                break;

            default:
                activity.soundPlayer.play(R.raw.colortouch10);
                activity.firstTopContainer.setVisibility(View.VISIBLE);
                activity.firstTopContainer.getChildAt(1).startAnimation(activity.objectAnimation);
                // Only the default case also resets the bear to its normal picture.
                activity.bearImage.setImageResource(R.drawable.missing_obj_bear_normal);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (animationType) {
            case 0:
                activity.parentLayout.setEnabled(true);
                activity.parentLayout.setVisibility(View.INVISIBLE);
                // The lists are rebuilt by initLists before they are shuffled, so a fresh order is
                // drawn each time. zoomAnimation is reloaded before setupBoard runs.
                activity.resetAnimations();
                activity.enableInput();
                activity.initLists();
                Collections.shuffle(activity.objectContainers);
                Collections.shuffle(activity.itemList);
                Collections.shuffle(activity.topContainers);
                activity.zoomAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out_low);
                activity.setupBoard();
                break;

            case 1:
                // Clearing gameActive first means only the first end seen while active schedules
                // the follow-up; later ends only re-enable input.
                if (activity.gameActive) {
                    activity.gameActive = false;
                    Animation zoomAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_in_out_low);
                    // Runs SwitchRunnable2 with the freshly loaded zoom animation after 500 ms on
                    // this thread's looper.
                    new Handler().postDelayed(
                            new SwitchRunnable2(12, this, zoomAnim),
                            500L
                    );
                }
                activity.enableInput();
                break;

            case 2:
                // Ending type 2 starts the bounce on the third container, which type 1 reveals.
                activity.thirdTopContainer.startAnimation(activity.bounceAnimation);
                break;

            default:
                // Ending the default type starts the exit animation on the second container, which
                // type 2 reveals.
                activity.secondTopContainer.startAnimation(activity.exitAnimation);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
