/*
 * HandlerThread named Picasso-Dispatcher, started at Android's background thread priority.
 */
package com.daltelio.game_learning_kids;

import android.os.HandlerThread;
import android.os.Process;

/**
 * Thread that handles Picasso dispatching.
 */
public final class DispatcherThread extends HandlerThread {

  public DispatcherThread() {
    super("Picasso-Dispatcher", Process.THREAD_PRIORITY_BACKGROUND);
  }
}
