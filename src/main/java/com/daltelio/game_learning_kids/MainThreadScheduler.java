/*
 * Component that owns four helper tasks, each built with a reference to it, and lazily creates one
 * handler bound to the main Looper. doInitialize returns false. initHandler runs checkInitialized
 * first and creates the handler only once.
 */
package com.daltelio.game_learning_kids;

import android.os.Looper;

public final class MainThreadScheduler extends InitializableComponent {

  public final NotificationHelper startTask = new NotificationHelper(this, 6);
  public final EngagementTimer connectTask = new EngagementTimer(this);
  public final AnalyticsHelper resetTask = new AnalyticsHelper(this, 18);
  public final SessionUpdater sessionUpdater = new SessionUpdater(this);
  public MainHandler mainHandler;

  public MainThreadScheduler(AnalyticsCore analytics) {
    super(analytics);
  }

  @Override
  public final boolean doInitialize() {
    return false;
  }

  /** The session tracking runs on the main thread only. */
  public final void assertMainThread() {
    // A thread without a Looper gets null here, which also differs from the main Looper and
    // throws.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Call expected from main thread");
    }
  }

  public final void initHandler() {
    checkInitialized();
    // The null check keeps the first handler on later calls.
    if (this.mainHandler == null) {
      this.mainHandler = new MainHandler(Looper.getMainLooper(), 3);
    }
  }
}
