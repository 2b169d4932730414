/*
 * Connects an AdSession to the measurement service loaded from a dynamite module and initializes
 * that service. The constructor only stores its inputs. doWork, the GuardedTask override, decides
 * whether ids go along, loads the module and stores the resulting tracker on the session. It then
 * calls initialize with version data, the ids and the params. Exceptions are reported through the
 * session's reportError rather than thrown.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class MeasurementInitTask extends GuardedTask {
    public final String appId;
    public final String appInstanceId;
    public final Bundle params;
    public final AdSession service;
    public final Context context;

    public MeasurementInitTask(AdSession service, String appId, String appInstanceId, Context context, Bundle params) {
        super(service, true);
        this.service = service;
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.context = context;
        this.params = params;
    }

    @Override // com.daltelio.game_learning_kids.GuardedTask
    public final void doWork() {
        AdUnitTracker appMeasurementServiceStub = null;
        try {
            // The ids are only handed over when both are set and Firebase Analytics is not bundled.
            boolean passIds;
            if (this.appInstanceId != null && this.appId != null) {
                boolean firebaseAnalyticsAvailable;
                try {
                    // The second argument false loads the class without initializing it; only
                    // whether the class can be found matters here.
                    Class.forName("com.google.firebase.analytics.FirebaseAnalytics", false, AdSession.class.getClassLoader());
                    firebaseAnalyticsAvailable = true;
                } catch (ClassNotFoundException e) {
                    firebaseAnalyticsAvailable = false;
                }
                passIds = !firebaseAnalyticsAvailable;
            } else {
                passIds = false;
            }
            String passedInstanceId;
            String passedAppId;
            String passedSessionName;
            if (passIds) {
                passedInstanceId = this.appInstanceId;
                passedAppId = this.appId;
                passedSessionName = this.service.sessionName;
            } else {
                // The session name is withheld along with the ids, so all three reach InitParams
                // as null.
                passedSessionName = null;
                passedAppId = null;
                passedInstanceId = null;
            }
            Preconditions.checkNotNull(this.context);
            AdSession session2 = this.service;
            Context ctx = this.context;
            try {
                // If loading fails, the stub stays null and is still stored on the session, and
                // the check below then returns early with a warning.
                appMeasurementServiceStub = AppMeasurementServiceStub.asInterface(DynamiteLoader.loadModule(ctx, DynamiteLoader.LOADER_VERSION, "com.google.android.gms.measurement.dynamite").instantiate("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
            } catch (AppException e2) {
                session2.reportError(e2, true, false);
            }
            session2.adUnitTracker = appMeasurementServiceStub;
            if (this.service.adUnitTracker == null) {
                Log.w(this.service.sessionName, "Failed to connect to measurement client.");
                return;
            }
            int localVersion = DynamiteLoader.getLocalVersion(this.context, "com.google.android.gms.measurement.dynamite");
            int remoteVersion = DynamiteLoader.getRemoteVersion(this.context, "com.google.android.gms.measurement.dynamite", false);
            // For example, local 3 and remote 5 give version 5 and false for remote-older, while
            // local 5 and remote 3 give 5 and true.
            int maxVersion = Math.max(localVersion, remoteVersion);
            InitParams initParams = new InitParams(74029L, maxVersion, remoteVersion < localVersion, passedSessionName, passedAppId, passedInstanceId, this.params, AdsInitializer.readContextInfo(this.context));
            AdUnitTracker trackerService = this.service.adUnitTracker;
            Preconditions.checkNotNull(trackerService);
            // wallTimeUpdateMillis is inherited from GuardedTask.
            trackerService.initialize(new ObjectWrapper(this.context), initParams, this.wallTimeUpdateMillis);
        } catch (Exception e) {
            this.service.reportError(e, true, false);
        }
    }
}
