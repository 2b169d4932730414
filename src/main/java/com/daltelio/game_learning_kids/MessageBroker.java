/*
 * Builds a broker with an empty listener list and default cache and callback handlers, then
 * subscribes to state changes.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

public final class MessageBroker {

   public final ArrayList listeners;

    /**
     * Volatile, so a replacement handler written by one thread is seen by others.
     */
    public volatile ResultCallback9 cache;


    public volatile BundleListener callback;

    public MessageBroker(Tagged3 tagged3) {
        CrashBreadcrumbHandler crashBreadcrumbHandler = new CrashBreadcrumbHandler();
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(26);
        this.cache = crashBreadcrumbHandler;
        this.listeners = new ArrayList();
        this.callback = analyticsTracker;
        // The StateListener holds this broker, and it is subscribed last, after all fields are
        // set; the cast on the next line requires tagged3 to be a LazyValue.
        StateListener stateListener = new StateListener(this);
        ((LazyValue) tagged3).subscribe(stateListener);
    }
}
