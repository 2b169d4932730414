/*
 * Adapts a DelayedAction3 to Runnable, so running it calls perform() on the action.
 */
package com.daltelio.game_learning_kids;

public final class TaskRunnable3 implements Runnable {
    public final DelayedAction3 action;

    public TaskRunnable3(DelayedAction3 delayedAction3) {
        this.action = delayedAction3;
    }

    @Override
    public final void run() {
        this.action.perform();
    }
}
