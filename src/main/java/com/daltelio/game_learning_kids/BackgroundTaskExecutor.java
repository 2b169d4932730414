/*
 * A lazily created process-wide executor forwards each task to its single TaskQueue, either as a
 * plain or a serial enqueue, and reports that queue's busy state.
 */
package com.daltelio.game_learning_kids;

public final class BackgroundTaskExecutor extends TaskExecutorBase {
  public static volatile BackgroundTaskExecutor instance;
  public static final TaskDispatcher taskRunner = new TaskDispatcher(1);

  public final TaskQueue queue = new TaskQueue();

  /**
   * Double-checked locking: the volatile field lets the unlocked fast path see only a fully built
   * instance, and the second check stops two racing threads from each creating one.
   */
  public static BackgroundTaskExecutor getInstance() {
    if (instance != null) {
      return instance;
    }
    synchronized (BackgroundTaskExecutor.class) {
      if (instance == null) {
        instance = new BackgroundTaskExecutor();
      }
    }
    return instance;
  }

  public void execute(Runnable runnable) {
    queue.enqueue(runnable);
  }

  public boolean isBusy() {
    return queue.isBusy();
  }

  public void executeSerial(Runnable runnable) {
    queue.enqueueSerial(runnable);
  }
}
