package com.daltelio.game_learning_kids;

import android.app.Activity;

/**
 * Forwards one lifecycle event to the host's analytics client: type 0 started, 1 resumed, 2
 * paused, 3 stopped, any other value destroyed.
 */
public final class ActivityLifecycleTask extends AsyncTask2 {
    public final int callbackType;
    public final ActivityOwner owner;
    public final Activity activity;

    public ActivityLifecycleTask(ActivityOwner activityOwner, Activity activity, int i2) {
        // The owner's host must be an AnalyticsHost, or the cast throws.
        super((AnalyticsHost) activityOwner.host, true);
        this.callbackType = i2;
        this.owner = activityOwner;
        this.activity = activity;
    }

    @Override
    public final void doWork() {
        // Each branch rereads the client when the task runs and throws if it is still null.
        switch (this.callbackType) {
            case 0:
                AnalyticsClient analyticsClient = ((AnalyticsHost) this.owner.host).analyticsClient;
                Preconditions.checkNotNull(analyticsClient);
                // A fresh ObjectWrapper is built per call; savedState is inherited from the base
                // task.
                analyticsClient.onActivityStarted(new ObjectWrapper(this.activity), this.savedState);
                return;
            case 1:
                AnalyticsClient analyticsClient2 = ((AnalyticsHost) this.owner.host).analyticsClient;
                Preconditions.checkNotNull(analyticsClient2);
                analyticsClient2.onActivityResumed(new ObjectWrapper(this.activity), this.savedState);
                return;
            case 2:
                AnalyticsClient analyticsClient3 = ((AnalyticsHost) this.owner.host).analyticsClient;
                Preconditions.checkNotNull(analyticsClient3);
                analyticsClient3.onActivityPaused(new ObjectWrapper(this.activity), this.savedState);
                return;
            case 3:
                AnalyticsClient analyticsClient4 = ((AnalyticsHost) this.owner.host).analyticsClient;
                Preconditions.checkNotNull(analyticsClient4);
                analyticsClient4.onActivityStopped(new ObjectWrapper(this.activity), this.savedState);
                return;
            default:
                AnalyticsClient analyticsClient5 = ((AnalyticsHost) this.owner.host).analyticsClient;
                Preconditions.checkNotNull(analyticsClient5);
                analyticsClient5.onActivityDestroyed(new ObjectWrapper(this.activity), this.savedState);
                return;
        }
    }
}
