/*
 * GuardedTask that runs one of two calls on the AdSession's AdUnitTracker, chosen by the
 * constructor used. The constructor taking a raw value sets mode 1, which sets a user property
 * with that value wrapped. The constructor taking a BundleResultReceiver sets mode 0, which asks
 * for user properties and hands them to that receiver. The receiver is kept in the same value
 * field, so mode and field type must stay in step.
 */
package com.daltelio.game_learning_kids;

import android.os.RemoteException;

public final class SetUserPropertyTask extends GuardedTask {
    public final int mode;
    public final AdSession manager;
    public final String name;
    public final String origin;
    public final boolean silent;
    public final Object value;

    public SetUserPropertyTask(AdSession adSession, String name, String origin, Object value, boolean isSilent) {
        super(adSession, true);
        this.mode = 1;
        this.manager = adSession;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.silent = isSilent;
    }

    public SetUserPropertyTask(AdSession adSession, String name, String origin, boolean isSilent, BundleResultReceiver bundleResultReceiver) {
        super(adSession, true);
        this.mode = 0;
        this.manager = adSession;
        this.name = name;
        this.origin = origin;
        this.silent = isSilent;
        this.value = bundleResultReceiver;
    }

    @Override
    public final void doWork() throws RemoteException {
        switch (this.mode) {
            case 0:
                AdUnitTracker adUnitTracker = this.manager.adUnitTracker;
                // The tracker is checked for null before each call.
                Preconditions.checkNotNull(adUnitTracker);
                adUnitTracker.getUserProperties(this.name, this.origin, this.silent, (BundleResultReceiver) this.value);
                break;
            default:
                AdUnitTracker adUnitTracker2 = this.manager.adUnitTracker;
                Preconditions.checkNotNull(adUnitTracker2);
                String propertyName = this.name;
                String propertyOrigin = this.origin;
                // The raw value is wrapped before it is passed on, together with the inherited
                // wallTimeUpdateMillis.
                ObjectWrapper objectWrapper = new ObjectWrapper(this.value);
                adUnitTracker2.setUserProperty(propertyName, propertyOrigin, objectWrapper, this.silent, this.wallTimeUpdateMillis);
                break;
        }
    }

    @Override
    public final void onCancelled() {
        // On cancel, mode 0 still answers its waiting receiver with a null bundle so the caller
        // gets a reply; mode 1 has no receiver to notify.
        switch (this.mode) {
            case 0:
                ((BundleResultReceiver) this.value).onBundleReceived(null);
                break;
            default:
                break;
        }
    }
}
