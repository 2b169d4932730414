/*
 * When run, reveals one of four slots in the "which does not belong" puzzle. It hides the slot's
 * frame, shows its small image, animates that slot's light beam onto it, and stores the slot's
 * space layout in sceneLayout. The step fixed at construction picks the slot, so separate
 * instances can be posted with delays to reveal the slots in turn.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongActivity;

public final class ShowNextRunnable implements Runnable {
    /**
     * Slot selector: 0, 1 and 2 pick slots one to three, and any other value picks slot four.
     */
    public final int step;

    public final WhichDoesNotBelongActivity activity;

    public ShowNextRunnable(WhichDoesNotBelongActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // For example, step 2 hides f3, shows small3, animates lightBeam3 onto small3, and sets
        // sceneLayout to spaceLayout3.
        switch (step) {
            case 0: {
                WhichDoesNotBelongActivity activity = this.activity;
                // The frame is hidden but keeps its space, and the small image gets the beam.
                // sceneLayout records the slot just revealed.
                activity.f1.setVisibility(View.INVISIBLE);
                activity.small1.setVisibility(View.VISIBLE);
                activity.animateBeam(activity.small1, activity.lightBeam1);
                activity.sceneLayout = activity.spaceLayout1;
                break;
            }
            case 1: {
                WhichDoesNotBelongActivity activity = this.activity;
                activity.f2.setVisibility(View.INVISIBLE);
                activity.small2.setVisibility(View.VISIBLE);
                activity.animateBeam(activity.small2, activity.lightBeam2);
                activity.sceneLayout = activity.spaceLayout2;
                break;
            }
            case 2: {
                WhichDoesNotBelongActivity activity = this.activity;
                activity.f3.setVisibility(View.INVISIBLE);
                activity.small3.setVisibility(View.VISIBLE);
                activity.animateBeam(activity.small3, activity.lightBeam3);
                activity.sceneLayout = activity.spaceLayout3;
                break;
            }
            default: {
                WhichDoesNotBelongActivity activity = this.activity;
                activity.f4.setVisibility(View.INVISIBLE);
                activity.small4.setVisibility(View.VISIBLE);
                activity.animateBeam(activity.small4, activity.lightBeam4);
                activity.sceneLayout = activity.spaceLayout4;
                break;
            }
        }
    }
}
