package com.daltelio.game_learning_kids;

/**
 * Posted step that enables every fish of the duel again (DelayedTask2 step 9).
 */
public final class FishingEnableFishTask implements Runnable {
    public final BaseActivity activity;

    public FishingEnableFishTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new DelayedTask2(this, 9).run();
    }
}
