/*
 * Makes review-flow tasks that are finished on creation, so any listener added later is posted
 * straight to the main thread.
 */
package com.daltelio.game_learning_kids;

/**
 * Review-flow tasks that are already finished.
 */
public final class PlayTasks {
    private PlayTasks() {
    }

    public static PlayTask forResult(Object result) {
        PlayTask task = new PlayTask();
        task.setResult(result);
        return task;
    }

    public static PlayTask forException(Exception e) {
        PlayTask task = new PlayTask();
        task.setException(e);
        return task;
    }
}
