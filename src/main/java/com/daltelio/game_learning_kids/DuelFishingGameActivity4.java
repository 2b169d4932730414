package com.daltelio.game_learning_kids;

/**
 * Posted step that enables every fish of the duel again (DelayedTask2 step 9).
 */
public final class DuelFishingGameActivity4 implements Runnable {
    public final BaseActivity activity;

    public DuelFishingGameActivity4(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new DelayedTask2(this, 9).run();
    }
}
