package com.daltelio.game_learning_kids;

import android.util.Log;

// Breadcrumb handler that only reports, at debug level, that no handler could be registered.
public final class CrashBreadcrumbHandler implements ResultCallback9 {
  @Override
  public final void onResult(BreadcrumbEvent eventData) {
    // Logs only when the FirebaseCrashlytics tag allows debug level; eventData is never read.
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
  }
}
