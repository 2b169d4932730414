package com.daltelio.game_learning_kids;

/**
 * Runs a presenter's pending step once its session store is ready (kinds 1 and 5, one for each
 * mode of TaskRunnable6).
 */
public final class ExecutableTask implements Runnable {
    public final Presenter presenter;
    public final int kind;

    public ExecutableTask(Presenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        presenter.submit();
    }
}
