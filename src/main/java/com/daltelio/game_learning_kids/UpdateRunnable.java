package com.daltelio.game_learning_kids;

/**
 * A queued call of the app-update service, by kind:
 * <ul>
 * <li>2: runs on the service's handler and hands on to the inner call; a failure of that call
 * fails the task.</li>
 * <li>1 and 3: the call itself, asking the store to complete the update of the package
 * (argument), or (3) whether one is available. The store's update service is not bound in this
 * build, so the task fails as the store client fails when the API is not available.</li>
 * </ul>
 */
public final class UpdateRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final TaskCompletionHelper completer;
    public final TaskCompletionHelper taskSource;
    public final Object argument;

    public UpdateRunnable(Object owner, TaskCompletionHelper completer, TaskCompletionHelper taskSource, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.completer = completer;
        this.taskSource = taskSource;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            try {
                ((Runnable) argument).run();
            } catch (RuntimeException e) {
                completer.trySetException(e);
            }
            return;
        }
        UpdateService.logger.logDebug(kind == 1 ? "completeUpdate(%s)" : "requestUpdateInfo(%s)", argument);
        taskSource.trySetException(new Exception("Install Error(-9): The API is not available on this device."));
    }
}
