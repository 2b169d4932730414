package com.daltelio.game_learning_kids;

/**
 * Pops one balloon of the balloon screen (ActionRunnable2 steps 12 to 14: the second, third and
 * fourth balloon) and moves the screen on; posted after the balloon's tap animation.
 */
public final class BalloonHideTask implements Runnable {
    public final AnimationHolderActivity holder;
    public final int step;

    public BalloonHideTask(AnimationHolderActivity holder, int step) {
        this.holder = holder;
        this.step = step;
    }

    @Override
    public final void run() {
        new ActionRunnable2(this, step).run();
    }
}
