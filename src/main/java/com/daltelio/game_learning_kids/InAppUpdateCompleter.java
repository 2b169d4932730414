/*
 * Checks for app updates and completes them through the store's update service. create wires an
 * UpdateService and an AppUpdateListenerRegistry to the app context. Each request reads the
 * package name from that context and posts its work to the handler of the service's
 * BinderDeathRecord. When that record is null, an info query fails its task, while completing an
 * update only logs.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InAppUpdateCompleter {
    public final UpdateService updateManager;
    public final AppUpdateListenerRegistry listener;
    public final Context context;

    public InAppUpdateCompleter(UpdateService updateManager, AppUpdateListenerRegistry listener, Context context) {
        new Handler(Looper.getMainLooper());
        this.updateManager = updateManager;
        this.listener = listener;
        this.context = context;
    }

    /**
     * The update manager of this app, built on the store's update service.
     */
    public static InAppUpdateCompleter create(Context context) {
        return new InAppUpdateCompleter(new UpdateService(context), new AppUpdateListenerRegistry(context), context);
    }

    /**
     * Asks the store whether an update of the current package is available; the task gets its
     * answer, or fails when the store's update service is missing.
     */
    public final PendingResultSource getAppUpdateInfo() {
        String packageName = this.context.getPackageName();
        UpdateService manager = this.updateManager;
        // A null record means the store's update service is unavailable, and it is checked before
        // any work is posted.
        BinderDeathRecord serviceHelper = manager.binderDeathRecord;
        TaskCompletionHelper completer = new TaskCompletionHelper();
        if (serviceHelper == null) {
            UpdateService.logMissingService();
            completer.setException(new Exception("Install Error(-9): The API is not available on this device."));
        } else {
            UpdateService.logger.logDebug("requestUpdateInfo(%s)", packageName);
            // The inner runnable carries the manager and the package name, and the outer one wraps
            // it with the record before it is posted to the record's handler; both share one
            // completer.
            serviceHelper.getHandler().post(new UpdateRunnable(serviceHelper, completer, completer, new UpdateRunnable(manager, completer, completer, packageName, 3), 2));
        }
        return completer.taskSource;
    }

    public final void completeUpdate2() {
        String packageName = this.context.getPackageName();
        UpdateService manager = this.updateManager;
        BinderDeathRecord serviceHelper = manager.binderDeathRecord;
        if (serviceHelper == null) {
            UpdateService.logMissingService();
        } else {
            UpdateService.logger.logDebug("completeUpdate(%s)", packageName);
            // This task is created but never returned, so callers get neither a result nor a
            // failure from this request.
            final TaskCompletionHelper completer = new TaskCompletionHelper();
            serviceHelper.getHandler().post(new UpdateRunnable(serviceHelper, completer, completer, new UpdateRunnable(manager, completer, completer, packageName, 1), 2));
        }
    }
}
