package com.daltelio.game_learning_kids;

/**
 * A delayed step of a game screen; kind picks it and target is the screen or the listener that
 * posted it. It is TaskRunner2 under another name, so the steps are TaskRunner2's.
 */
public final class CupCakeDelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public CupCakeDelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new TaskRunner2(target, kind).run();
    }
}
