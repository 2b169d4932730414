package com.daltelio.game_learning_kids;

/**
 * Posted step of the single-player duck game that restarts the timed animation and its tick
 * (DelayedTask2 step 5).
 */
public final class SingleDuckActivity3 implements Runnable {
    public final BaseActivity activity;

    public SingleDuckActivity3(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new DelayedTask2(this, 5).run();
    }
}
