package com.daltelio.game_learning_kids;

/**
 * Posted step that resets the fishing duel for a new round (DelayedTask2 step 8).
 */
public final class FishingRoundResetTask implements Runnable {
    public final BaseActivity activity;

    public FishingRoundResetTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new DelayedTask2(this, 8).run();
    }
}
