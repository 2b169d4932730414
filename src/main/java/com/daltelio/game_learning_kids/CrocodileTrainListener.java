/*
 * Animation listener that drives the crocodile train in ShapeCrocodileActivity, with the mode
 * choosing the behaviour. In mode 0, each start plays the train sound unless paused and reveals
 * the carriage at croIndex. Each end advances croIndex and either slides in the next carriage or,
 * after the last one, resets the sequence and shows the shape options. Other modes only play the
 * sound on start.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.shapes.ShapeCrocodileActivity;

public final class CrocodileTrainListener implements Animation.AnimationListener {
    public final int mode;
    public final ShapeCrocodileActivity owner;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                final ShapeCrocodileActivity activity = owner;
                // onAnimationStart reads croIndex for the next slide-in, so it must be advanced
                // first. With 3 layouts, ending at index 2 gives next = 3, which fails the check,
                // so the index wraps to 0 and the shapes appear instead.
                int next = activity.croIndex + 1;
                activity.croIndex = next;
                if (next < activity.croLayouts.length) {
                    ShapeCrocodileActivity.slideInCrocodile(activity);
                    break;
                } else {
                    activity.croIndex = 0;
                    activity.setupShapeOptions();
                    activity.objB1.setVisibility(View.VISIBLE);
                    activity.objB2.setVisibility(View.VISIBLE);
                    activity.objB3.setVisibility(View.VISIBLE);
                    activity.objS1.setVisibility(View.VISIBLE);
                    activity.objS2.setVisibility(View.VISIBLE);
                    activity.objS3.setVisibility(View.VISIBLE);
                    // The next step runs as ActionRunnable code 28, two seconds after the six
                    // shape views become visible.
                    activity.handler.postDelayed(new ActionRunnable(this, 28), 2000L);
                    break;
                }
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        ShapeCrocodileActivity activity = owner;
        switch (this.mode) {
            case 0:
                if (!activity.isPaused) {
                    activity.soundPlayer.play(R.raw.train_anim);
                }
                activity.croLayouts[activity.croIndex].setVisibility(View.VISIBLE);
                break;
            default:
                activity.soundPlayer.play(R.raw.train_anim);
                break;
        }
    }

    public CrocodileTrainListener(ShapeCrocodileActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }
}
