package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.colors.ObjectColorMatchingActivity;

/**
 * Animation ends of the colour-matching screen. Code 0 is the looping hint hand. Codes 1 to 3: a
 * hollow has risen and can be hit; it sinks again 1.5 s later unless it was hit. Codes 4 to 6: a
 * hollow has sunk and cannot be hit; it rises again unless it was hit. Code 7: a hit hollow has
 * dropped off the screen.
 */
public final class ColorMatchingHollowAnimationListener implements Animation.AnimationListener {
    public final ObjectColorMatchingActivity activity;
    public final ImageView view;
    public final int code;

    public ColorMatchingHollowAnimationListener(ObjectColorMatchingActivity activity, ImageView view, int code) {
        this.activity = activity;
        this.view = view;
        this.code = code;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (code) {
            case 1:
            case 2:
            case 3:
                ObjectColorMatchingActivity.markHollowReady(activity, view);
                activity.handler.postDelayed(new DispatchRunnable(this, code - 1), 1500L);
                break;
            case 4:
            case 5:
            case 6:
                ObjectColorMatchingActivity.clearHollowReady(activity, view);
                int status = code == 4 ? activity.hollow1Status : code == 5 ? activity.hollow2Status : activity.hollow3Status;
                if (status == 0) {
                    activity.handler.postDelayed(new ColorMatchingRunnable(activity, code - 3), 500L);
                }
                break;
            case 7:
                view.clearAnimation();
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
