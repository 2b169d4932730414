package com.daltelio.game_learning_kids;

/**
 * A delayed step of the Santa gift box, posted by its animation listener: step 0 readies the gift
 * box to be unwrapped, any other step plays the move sound (SantaDelayedTask does them).
 */
public final class HandlerRunnable implements Runnable {
    public final SantaAnimationListener listener;
    public final int step;

    public HandlerRunnable(SantaAnimationListener listener, int step) {
        this.listener = listener;
        this.step = step;
    }

    @Override
    public final void run() {
        new SantaDelayedTask(listener, step).run();
    }
}
