/*
 * Adapts a Runnable to AbstractTask, so execute simply runs the wrapped Runnable on the calling
 * thread.
 */
package com.daltelio.game_learning_kids;

public final class RunnableTask extends AbstractTask {
    public final Runnable task;

    @Override
    public final void execute() {
        this.task.run();
    }

    public RunnableTask(Runnable runnable) {
        super();
        this.task = runnable;
    }
}
