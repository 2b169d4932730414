package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.colors.ObjectColorMatchingActivity;

/**
 * One step of the object color matching game; the steps are those of ColorMatchingStepRunnable
 * (0 to 2 bring the objects in, 6 to 8 show the hammer of slot 1 to 3).
 */
public final class ColorMatchStepRunnable implements Runnable {
    public final ObjectColorMatchingActivity activity;
    public final int step;

    public ColorMatchStepRunnable(ObjectColorMatchingActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        new ColorMatchingStepRunnable(activity, step).run();
    }
}
