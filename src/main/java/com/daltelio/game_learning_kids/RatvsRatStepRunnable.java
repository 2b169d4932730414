package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.daltelio.game_learning_kids.puzzles.RatvsRatActivity;

/**
 * The steps that follow a drop in the rat game. 0: the door opened for a correct rat closes
 * again. 3: the item put in the box disappears. 1 and 4: five correct drops of that kind end the
 * round, so the stars reset and the elevator comes in. 2 and 5: the shutter closes and opens on
 * the next item. 6: after a drag ends, the drop targets take drops again and an item that was not
 * dropped shows again.
 */
public final class RatvsRatStepRunnable implements Runnable {
    public final MathMoleClickListener listener;
    public final int step;

    public RatvsRatStepRunnable(MathMoleClickListener listener, int step) {
        this.listener = listener;
        this.step = step;
    }

    @Override
    public final void run() {
        RatvsRatActivity activity = (RatvsRatActivity) listener.obj;
        switch (step) {
            case 0:
                RatvsRatActivity.animateDoor(activity, false);
                return;
            case 3:
                activity.insideBoxObject.setVisibility(View.INVISIBLE);
                return;
            case 1:
            case 4:
                activity.resetStars();
                activity.slideElevatorIn();
                return;
            case 2:
            case 5: {
                activity.pendingScore++;
                Animation animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.2f);
                animation.setDuration(1000L);
                animation.setAnimationListener(new RatvsRatAnimationListener(activity, 1));
                activity.shutter.startAnimation(animation);
                return;
            }
            default:
                activity.insideBoxObject.setEnabled(true);
                activity.boxObjectImage.setEnabled(true);
                activity.freezeFrame.setEnabled(true);
                if (!activity.isDropSucess.booleanValue()) {
                    activity.draggedItem.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
