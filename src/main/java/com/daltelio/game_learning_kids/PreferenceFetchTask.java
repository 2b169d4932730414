/*
 * Runs one flag lookup on whichever thread executes it and hands the value back through a shared
 * AtomicReference. taskType selects an object, string, int or boolean lookup, or a double lookup
 * for any other number, against the key from the host's settings. Each branch holds the
 * reference's monitor, stores the result and calls notify in a finally block, so a thread waiting
 * on that same object is woken even when the lookup throws.
 */
package com.daltelio.game_learning_kids;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable to fetch a preference value asynchronously.
 */
public final class PreferenceFetchTask implements Runnable {
  public final int taskType;
  public final AnalyticsCore2 host;
  public final AtomicReference result;

  public PreferenceFetchTask(AnalyticsCore2 host, AtomicReference result, int taskType) {
    this.taskType = taskType;
    this.host = host;
    this.result = result;
  }

  @Override
  public final void run() {
    switch (taskType) {
      case 0:
        fetchObjectPreference();
        break;
      case 1:
        fetchStringPreference();
        break;
      case 2:
        fetchIntPreference();
        break;
      case 3:
        fetchBooleanPreference();
        break;
      default:
        fetchDoublePreference();
    }
  }

  private void fetchObjectPreference() {
    synchronized (result) {
      try {
        result.set(
                host.analyticsCore.flagChecker.getObject(
                        host.analyticsCore.getSettings().getKey(),
                        FlagRegistry2.OBJECT_KEY));
      } finally {
        // notify requires holding the monitor of result, which the synchronized block provides.
        result.notify();
      }
    }
  }

  private void fetchStringPreference() {
    synchronized (this.result) {
      try {
        String key = this.host.analyticsCore.getSettings().getKey();
        ConfigKey flag = FlagRegistry2.STRING_KEY;
        String value;
        // A null key skips the source lookup and leaves flag.get to work from null.
        if (key == null) {
          value = null;
        } else {
          value = this.host.analyticsCore.flagChecker.source.lookup(key, flag.name);
        }
        this.result.set((String) flag.get(value));
      } finally {
        this.result.notify();
      }
    }
  }

  private void fetchIntPreference() {
    synchronized (this.result) {
      try {
        this.result.set(
                this.host.analyticsCore.flagChecker.getInt(
                        this.host.analyticsCore.getSettings().getKey(),
                        FlagRegistry2.INT_KEY));
      } finally {
        this.result.notify();
      }
    }
  }

  private void fetchBooleanPreference() {
    synchronized (this.result) {
      try {
        this.result.set(
                this.host.analyticsCore.flagChecker.getBoolean(
                        this.host.analyticsCore.getSettings().getKey(),
                        FlagRegistry2.BOOLEAN_KEY));
      } finally {
        this.result.notify();
      }
    }
  }

  private void fetchDoublePreference() {
    synchronized (this.result) {
      try {
        String key = this.host.analyticsCore.getSettings().getKey();
        ConfigKey flag = FlagRegistry2.DOUBLE_KEY;
        Double parsed = null;
        if (key != null) {
          String value = this.host.analyticsCore.flagChecker.source.lookup(key, flag.name);
          // Example: "2.5" parses to 2.5, while an empty, null or non-numeric value such as "abc"
          // leaves parsed null for flag.get to resolve.
          if (!TextUtils.isEmpty(value)) {
            try {
              parsed = Double.parseDouble(value);
            } catch (NumberFormatException e) {
              // An unparsable value is handled like a missing one.
            }
          }
        }
        // The returned Double is unboxed before it is stored.
        double doubleValue = (Double) flag.get(parsed);
        this.result.set(doubleValue);
      } finally {
        this.result.notify();
      }
    }
  }
}
