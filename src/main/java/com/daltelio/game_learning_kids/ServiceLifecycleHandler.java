/*
 * Logs service rebind and unbind intents through the AnalyticsCore logger and, as a
 * ModelLoaderSource, builds a ContextResourceLoader over its stored context. caseId picks the
 * loader mode: 1 yields mode 0, and every other value, including the 3 set by the one-argument
 * constructor, yields mode 1.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.Intent;

public final class ServiceLifecycleHandler implements ModelLoaderSource {
    public final int caseId;
    public final Context context;

    public ServiceLifecycleHandler(Context context) {
        this.caseId = 3;
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    /**
     * Unlike the one-argument constructor, this one does not null-check the context.
     */
    public ServiceLifecycleHandler(Context context, int caseId) {
        this.caseId = caseId;
        this.context = context;
    }

    public final AnalyticsLogger getLogger() {
        // The logger is looked up on every call and checked as initialized before it is returned.
        AnalyticsLogger logger = AnalyticsCore.getInstance(this.context, null, null).logger;
        AnalyticsCore.checkInitialized(logger);
        return logger;
    }

    public final void handleRebind(Intent intent) {
        // A null intent is logged as an error; otherwise the action, which may itself be null, is
        // logged at verbose level.
        if (intent == null) {
            getLogger().errorLogger
                    .log("onRebind called with null intent");
        } else {
            String action = intent.getAction();
            getLogger().verboseLogger.logWithValue(action, "onRebind called. action");
        }
    }

    public final void handleUnbind(Intent intent) {
        if (intent == null) {
            getLogger().errorLogger
                    .log("onUnbind called with null intent");
        } else {
            String action = intent.getAction();
            getLogger().verboseLogger.logWithValue(action, "onUnbind called for intent. action");
        }
    }

    @Override
    public final ResourceLoader transform(ModelRegistry modelRegistry) {
        switch (this.caseId) {
            case 1:
                return new ContextResourceLoader(this.context, 0);
            default:
                return new ContextResourceLoader(this.context, 1);
        }
    }
}
