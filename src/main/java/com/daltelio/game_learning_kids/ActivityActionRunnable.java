package com.daltelio.game_learning_kids;

/**
 * The delayed next step of many game screens; kind picks the step and fixes what target is (the
 * screen, or the listener that posted the step). It is ActivityRunnable under another name, so the
 * steps themselves are ActivityRunnable's.
 */
public final class ActivityActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        new ActivityRunnable(target, kind).run();
    }
}
