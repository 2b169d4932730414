/*
 * Runs a Callable as a FutureTask and, once it finishes, hands its Result or its failure to a
 * ResultCallback2.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class CallbackFutureTask extends FutureTask {
   public final ResultCallback2 callback;

   public CallbackFutureTask(final ResultCallback2 callback, final Callable callable) {
      super(callable);
      this.callback = callback;
   }

   @Override
   public final void done() {
      final ResultCallback2 callback = this.callback;
      // A cancelled task never reaches the callback; get() would throw CancellationException here
      // anyway.
      if (this.isCancelled()) {
         return;
      }

      try {
         // done() runs after completion, so get() returns at once; the callable's value must be a
         // Result or this cast throws.
         callback.setResult((Result) this.get());
      } catch (final InterruptedException ex) {
         callback.setResult(new Result((Throwable)ex));
      } catch (final ExecutionException ex2) {
         callback.setResult(new Result((Throwable)ex2));
      }
   }
}
