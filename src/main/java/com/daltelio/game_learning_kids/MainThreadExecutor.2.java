package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that runs tasks on the main (UI) thread.
 */
public final class MainThreadExecutor implements Executor {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());

   @Override public final void execute(Runnable command) {
      // Post always queues the command, so it runs later even when called from the main thread.
      mainHandler.post(command);
   }
}
