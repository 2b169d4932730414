/*
 * Keeps a set of InstallStateListener objects and a broadcast receiver for the Play Core
 * install-status action, and registers the receiver only while at least one listener is present.
 * registerListener and unregisterListener change the set under the object's lock and then call
 * updateReceiver. dispatchInstallState sends one install state to every listener. addListener and
 * removeListener just forward to register and unregister.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.play.core.install.zza;

import java.util.HashSet;
import java.util.Iterator;

public final class AppUpdateListenerRegistry {

  public final Logger2 logger;
  public final Context appContext;
  public final IntentFilter intentFilter;
  public final HashSet<InstallStateListener> listeners;
  public GenericReceiver receiver;

  public AppUpdateListenerRegistry(Context context) {
    Logger2 logger =
        new Logger2(
            "AppUpdateListenerRegistry");
    IntentFilter intentFilter =
        new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
    this.listeners = new HashSet<>();
    this.receiver = null;
    this.logger = logger;
    this.intentFilter = intentFilter;
    Context appContext = context.getApplicationContext();
    // Prefers the application context for registering the receiver, and falls back to the given
    // context when that is null.
    this.appContext = appContext != null ? appContext : context;
  }

  public final synchronized void registerListener(InstallStateListener listener) {
    logger.log("registerListener");
    listeners.add(listener);
    updateReceiver();
  }

  public final synchronized void unregisterListener(InstallStateListener listener) {
    logger.log("unregisterListener");
    // A null listener is rejected with NullPointerException before the set or the receiver is
    // touched.
    if (listener == null) {
      throw new NullPointerException("Unregistered Play Core listener should not be null.");
    }
    listeners.remove(listener);
    updateReceiver();
  }

  // Registers the broadcast receiver while listeners exist and drops it once none are left.
  public final void updateReceiver() {
    // The receiver == null test stops later registrations from adding a second receiver, and
    // adding a listener that is already present leaves the HashSet unchanged.
    if (!listeners.isEmpty() && receiver == null) {
      GenericReceiver genericReceiver = new GenericReceiver(5, this);
      receiver = genericReceiver;
      if (Build.VERSION.SDK_INT >= 33) {
        ApiCompat.registerReceiverFor(appContext, genericReceiver, intentFilter);
      } else {
        appContext.registerReceiver(genericReceiver, intentFilter);
      }
    }

    if (listeners.isEmpty() && receiver != null) {
      appContext.unregisterReceiver(receiver);
      receiver = null;
    }
  }

  /**
   * Iterates over a copy of the set. A listener that registers or unregisters from inside its
   * callback (the lock is reentrant) therefore does not disturb the loop.
   */
  public final synchronized void dispatchInstallState(zza state) {
    for (Iterator<InstallStateListener> it = new HashSet<>(listeners).iterator();
        it.hasNext();
        ) {
      InstallStateListener listener = it.next();
      listener.onInstallStateUpdate(state);
    }
  }


  public final void addListener(InstallStateListener listener) {
    registerListener(listener);
  }


  public final void removeListener(InstallStateListener listener) {
    unregisterListener(listener);
  }
}
