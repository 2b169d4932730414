package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.mathmatic.MathMole.SelActivity;

/**
 * Holds the level-selection screen for DelayedTask2 steps 27 (easy) and 28 (hard), which open the
 * chosen mole game and close the selection. run() performs the step given.
 */
public final class SelActivity2 implements Runnable {
    public final SelActivity activity;
    public final int step;

    public SelActivity2(SelActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        new DelayedTask2(this, step).run();
    }
}
