/*
 * Runs one analytics-client action, chosen by mode, when the AsyncTask2 base calls doWork. Mode 0
 * clears a conditional user property using a Bundle payload, mode 1 fetches conditional user
 * properties into a ConditionalPropertyCallback, and any other mode sets the current screen for an
 * Activity. Because payload is typed Object, its real type must match the mode, or the cast in
 * doWork throws ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.os.RemoteException;
import android.app.Activity;
import android.os.Bundle;

public final class ConditionalPropertyTask extends AsyncTask2 {
    public final int mode;
    public final AnalyticsHost host;
    public final String primaryName;
    public final String secondaryName;
    public final Object payload;

    /**
     * Sets mode to 2, so doWork takes the setCurrentScreen branch with this activity as the
     * payload.
     */
    public ConditionalPropertyTask(AnalyticsHost analyticsHost, Activity activity, String primaryName, String secondaryName) {
        super(analyticsHost, true);
        this.mode = 2;
        this.host = analyticsHost;
        this.payload = activity;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
    }

    @Override
    public final void doWork() throws RemoteException {
        // Each branch reads host.adUnitTracker when the task runs, not when it is built, and
        // passes it through NullChecks.checkNotNull before calling it.
        switch (this.mode) {
            case 0:
                AnalyticsClient analyticsClient = this.host.adUnitTracker;
                NullChecks.checkNotNull(analyticsClient);
                analyticsClient.clearConditionalUserProperty(this.primaryName, this.secondaryName, (Bundle) this.payload);
                return;
            case 1:
                AnalyticsClient analyticsClient2 = this.host.adUnitTracker;
                NullChecks.checkNotNull(analyticsClient2);
                analyticsClient2.getConditionalUserProperties(this.primaryName, this.secondaryName, (ConditionalPropertyCallback) this.payload);
                return;
            default:
                AnalyticsClient analyticsClient3 = this.host.adUnitTracker;
                NullChecks.checkNotNull(analyticsClient3);
                analyticsClient3.setCurrentScreen(new ActivityWrapper((Activity) this.payload), this.primaryName, this.secondaryName, this.wallTimeUpdateMillis);
                return;
        }
    }

    @Override
    public final void onCancelled() {
        switch (this.mode) {
            // Only mode 1 reacts to cancellation: it hands the callback a null bundle so the
            // callback still gets an answer.
            case 1:
                ((ConditionalPropertyCallback) this.payload).onBundleReceived(null);
                return;
            default:
                return;
        }
    }

    /**
     * The caller picks mode and must pass a payload of the matching type: a Bundle for 0, a
     * ConditionalPropertyCallback for 1, an Activity otherwise.
     */
    public ConditionalPropertyTask(AnalyticsHost analyticsHost, String primaryName, String secondaryName, Object payload, int mode) {
        super(analyticsHost, true);
        this.mode = mode;
        this.host = analyticsHost;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.payload = payload;
    }
}
