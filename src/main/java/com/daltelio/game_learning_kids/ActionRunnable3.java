package com.daltelio.game_learning_kids;

/**
 * A delayed step of a game screen; kind picks it and target is the screen or the listener that
 * posted it. It is DelayedTask2 under another name, so the steps are DelayedTask2's.
 */
public final class ActionRunnable3 implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable3(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new DelayedTask2(target, kind).run();
    }
}
