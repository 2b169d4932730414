/*
 * A Runnable whose constructor fixes what run does. One case sets a typeface and style on a
 * TextView. The other marks a service start id as finished. For that second case it logs progress
 * through an AnalyticsLogger and completes the wakeful intent on the service delegate.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Runnable with two uses: kind 0 applies a typeface to a text view, any other kind reports a
 * finished service start id.
 */
public final class TaskRunnable5 implements Runnable {
    /**
     * Set only by the constructors: 0 for the typeface case, 1 for the service case.
     */
    public final int kind;
    /**
     * Holds the TypefaceTarget for kind 0 and the start Intent for kind 1.
     */
    public final Object intent;
    /**
     * Typeface style for kind 0, or the service start id for kind 1.
     */
    public final int value;
    public final Object target;
    public final Object arg;

    /**
     * The int argument is the style passed to setTypeface together with the typeface.
     */
    public TaskRunnable5(TypefaceTarget typefaceTarget, TextView textView, Typeface typeface, int i) {
        this.kind = 0;
        this.intent = typefaceTarget;
        this.target = textView;
        this.arg = typeface;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TextView) this.target).setTypeface((Typeface) this.arg, this.value);
                return;
            default:
                ServiceLifecycleHandler serviceLifecycleHandler = (ServiceLifecycleHandler) this.target;
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.arg;
                Intent startIntent = (Intent) this.intent;
                ServiceDelegate serviceDelegate = (ServiceDelegate) serviceLifecycleHandler.context;
                // Logging and wakeful-intent completion happen only when finishStartId returns
                // true for this start id. On false, run returns without doing anything else.
                if (serviceDelegate.finishStartId(this.value)) {
                    analyticsLogger.verboseLogger.logValue(this.value, "Local AppMeasurementService processed last upload request. StartId");
                    serviceLifecycleHandler.getLogger().verboseLogger.log("Completed wakeful intent.");
                    serviceDelegate.completeWakefulIntent(startIntent);
                }
                return;
        }
    }

    /**
     * The handler's context must be a ServiceDelegate, because run casts it to one.
     */
    public TaskRunnable5(ServiceLifecycleHandler serviceLifecycleHandler, int n, AnalyticsLogger analyticsLogger, Intent intent) {
        this.kind = 1;
        this.target = serviceLifecycleHandler;
        this.value = n;
        this.arg = analyticsLogger;
        this.intent = intent;
    }
}
