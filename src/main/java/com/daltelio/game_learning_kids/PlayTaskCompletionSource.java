package com.daltelio.game_learning_kids;

/**
 * Completes the review-flow task it holds.
 */
public final class PlayTaskCompletionSource {
    public final PlayTask task = new PlayTask();

    public final void setResult(Object result) {
        task.setResult(result);
    }

    public final void setException(Exception e) {
        task.setException(e);
    }

    /**
     * Sets the result unless the task has already finished; returns whether it did.
     */
    public final boolean trySetResult(Object result) {
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
        }
        task.setResult(result);
        return true;
    }
}
