package com.daltelio.game_learning_kids;

public final class TaskCompletionHelper {

  public final PendingResultSource taskSource = new PendingResultSource();

  /**
   * Completes the task attached to this helper with the given exception.
   */
  public final void setException(Exception e) {
    taskSource.setException(e);
  }

  /**
   * Sets the result of the task attached to this helper.
   */
  public final void setResult(Object result) {
    taskSource.setResult(result);
  }

  /**
   * Attempts to complete the task attached to this helper with the given exception.
   *
   * <p>Returns false and drops the exception if the task has already been completed.
   */
  public final boolean trySetException(Exception e) {
    PendingResultSource source = taskSource;
    if (e == null) {
      throw new NullPointerException("Exception must not be null");
    }
    synchronized (source.lock) {
      if (source.complete) {
        return false;
      }
      source.complete = true;
      source.exception = e;
    }
    source.listenerQueue.flush(source);
    return true;
  }

  /**
   * Lets go of the task: completes it with result unless it already completed.
   */
  public final void release(Object result) {
    trySetResult(result);
  }

  /**
   * Attempts to set the result of the task attached to this helper.
   *
   * <p>This result may be silently dropped if the task has already been completed.
   */
  public final void trySetResult(Object result) {
    PendingResultSource source = taskSource;
    synchronized (source.lock) {
      if (source.complete) {
        return;
      }
      source.complete = true;
      source.result = result;
    }
    source.listenerQueue.flush(source);
  }
}
