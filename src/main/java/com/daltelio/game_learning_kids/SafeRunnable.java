/*
 * Runs a subclass's execute() inside run(), and passes any Exception to the helper's
 * trySetException when a helper was given; with the no-argument constructor, the exception is
 * swallowed.
 */
package com.daltelio.game_learning_kids;

public abstract class SafeRunnable implements Runnable {

  public final TaskCompletionHelper errorHandler;

  public SafeRunnable(TaskCompletionHelper helper) {
    errorHandler = helper;
  }

  public SafeRunnable() {
    errorHandler = null;
  }

  public abstract void execute();

  @Override
  public final void run() {
    try {
      execute();
    } catch (Exception e) {
      if(errorHandler != null) errorHandler.trySetException(e);
    }
  }

}
