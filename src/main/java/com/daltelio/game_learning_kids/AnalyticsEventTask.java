/*
 * Runs one tracker call on an ad session's AdUnitTracker, chosen by a kind number that the
 * constructor fixes. Callers pick a constructor: two of them take an ActivityOwner and set kinds 4
 * and 3, one sets kind 0 for health logging, and the last takes its kind from the caller. The task
 * stores its target, payload and callback untyped, and doWork and onCancelled cast them back
 * according to the kind. If the task is cancelled, kinds 1 and 2 still answer their receiver.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

public final class AnalyticsEventTask extends GuardedTask {
    /**
     * Selects the branch in doWork and onCancelled, and also decides how target, payload and
     * callback are cast.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object callback;

    public AnalyticsEventTask(ActivityOwner owner, Activity activity, BundleResultReceiver receiver) {
        super((AdSession) owner.adSession, true);
        // Kind 4 falls through to the default branch of doWork, which saves the activity's
        // instance state and replies through the receiver.
        this.kind = 4;
        this.target = owner;
        this.payload = activity;
        this.callback = receiver;
    }

    public AnalyticsEventTask(ActivityOwner owner, Bundle bundle, Activity activity) {
        super((AdSession) owner.adSession, true);
        // Kind 3 makes the activity the callback and the saved bundle the payload, the reverse of
        // how kind 4 arranges them.
        this.kind = 3;
        this.target = owner;
        this.payload = bundle;
        this.callback = activity;
    }

    public AnalyticsEventTask(AdSession adSession, Object data) {
        super(adSession, false);
        this.kind = 0;
        this.target = adSession;
        // Kind 0 uses this fixed message as the event name and sends the data, wrapped, as the
        // first object.
        this.payload = "Error with data collection. Data lost.";
        this.callback = data;
    }

    public AnalyticsEventTask(AdSession adSession, Object data, BundleResultReceiver receiver, int kind) {
        super(adSession, true);
        this.kind = kind;
        this.target = adSession;
        this.payload = data;
        this.callback = receiver;
    }

    @Override
    public final void onCancelled() {
        
        // Only kinds 1 and 2 carry a receiver that waits for a bundle, so on cancellation they get
        // null as a reply with no result.
        switch (kind) {
            case 1:
                ((BundleResultReceiver) callback).onBundleReceived(null);
                break;
            case 2:
                ((BundleResultReceiver) callback).onBundleReceived(null);
                break;
            default:
                break;
        }
    }

    @Override
    public final void doWork() throws RemoteException {
        
        switch (kind) {
            case 0:
                AdUnitTracker tracker0 = ((AdSession) target).adUnitTracker;
                // Each branch checks that the tracker is non-null before calling it.
                NullChecks.checkNotNull(tracker0);
                String eventName = (String) payload;
                tracker0.logHealthData(5, eventName, new WrappedObject(callback), new WrappedObject(null), new WrappedObject(null));
                break;
            case 1:
                AdUnitTracker tracker1 = ((AdSession) target).adUnitTracker;
                NullChecks.checkNotNull(tracker1);
                BundleResultReceiver receiver1 = (BundleResultReceiver) callback;
                tracker1.performAction((Bundle) payload, receiver1, wallTimeUpdateMillis);
                break;
            case 2:
                AdUnitTracker tracker2 = ((AdSession) target).adUnitTracker;
                NullChecks.checkNotNull(tracker2);
                tracker2.getMaxUserProperties((String) payload, (BundleResultReceiver) callback);
                break;
            case 3:
                Bundle outBundle;
                Bundle screenBundle = (Bundle) payload;
                // Only the screen-service entry is copied, and only when it holds a Bundle. For
                // example, a payload of {screen_service: Bundle, other: 5} becomes
                // {screen_service: Bundle}, while a null payload passes null on.
                if (screenBundle != null) {
                    outBundle = new Bundle();
                    if (screenBundle.containsKey("com.google.app_measurement.screen_service")) {
                        java.lang.Object key = screenBundle.get("com.google.app_measurement.screen_service");
                        if (key instanceof Bundle) {
                            outBundle.putBundle("com.google.app_measurement.screen_service", (Bundle) key);
                        }
                    }
                } else {
                    outBundle = null;
                }
                // Kinds 3 and 4 hold an ActivityOwner as target, so the tracker is reached through
                // its ad session rather than directly.
                AdUnitTracker tracker3 = ((AdSession) ((ActivityOwner) target).adSession).adUnitTracker;
                NullChecks.checkNotNull(tracker3);
                Activity activity = (Activity) callback;
                tracker3.onActivityCreated(new WrappedObject(activity), outBundle, elapsedRealtimeMillis);
                break;
            // Handles kind 4 and any other value not listed above.
            default:
                AdUnitTracker tracker = ((AdSession) ((ActivityOwner) target).adSession).adUnitTracker;
                NullChecks.checkNotNull(tracker);
                WrappedObject activityWrapper = new WrappedObject((Activity) payload);
                BundleResultReceiver bundleResultReceiver = (BundleResultReceiver) callback;
                tracker.onActivitySaveInstanceState(activityWrapper, bundleResultReceiver, elapsedRealtimeMillis);
                break;
        }
    }
}
