/*
 * Copies a finished task's outcome into a TaskCompletionHelper: its result on success, otherwise
 * its exception. Both kinds behave the same.
 */
package com.daltelio.game_learning_kids;

import java.util.Objects;

public final class TaskCompleteHandler implements Continuation {
   public final TaskCompletionHelper taskSource;
   public final int kind;

   public TaskCompleteHandler(int kind,TaskCompletionHelper taskSource) {
      this.kind=kind;
      this.taskSource = taskSource;
   }

   @Override
   public Object then(TaskBase task) {
      switch (kind){
         case 0:
         // A cancelled task with no exception makes requireNonNull throw a NullPointerException
         // out of then.
         if (!task.isCanceled() && task.getException() == null) {
            taskSource.trySetResult(task.getResult());
         } else {
            Exception e = task.getException();
            Objects.requireNonNull(e);
            taskSource.trySetException(e);
         }
         // The return value is always null; only the side effect on taskSource matters.
         return null;
         default:
            if (!task.isCanceled() && task.getException() == null) {
               taskSource.trySetResult(task.getResult());
            } else {
               Exception e = task.getException();
               Objects.requireNonNull(e);
               taskSource.trySetException(e);
            }
            return null;}
   }
}
