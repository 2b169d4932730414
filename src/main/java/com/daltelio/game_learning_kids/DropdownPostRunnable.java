package com.daltelio.game_learning_kids;

/**
 * A measurement task posted to the analytics bridge; it runs TaskDispatcher's task of the same
 * kind (8 sends the current screen, null clearing it, to the service).
 */
public final class DropdownPostRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public DropdownPostRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        new TaskDispatcher(kind, payload, target).run();
    }
}
