/*
 * Runs one of many unrelated small jobs, chosen by an integer kind, on two untyped objects that
 * each job casts to the types it expects. The jobs include creating, storing and returning an app
 * set ID, starting an analytics core and settling its consent and stored IDs, resolving a session
 * ID, moving task results, failures and cancellation from one task to another, and detaching
 * text-field listeners. A constructor fixes kind, payload and target, and run() later switches on
 * kind and does that job's work. Nothing is shared between instances except the objects passed in.
 * A kind paired with objects of the wrong types fails in run() with a ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;


import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Immutable work item: the three fields are final and set only by the constructors. A single
 * instance can therefore be posted to an executor or handler and run more than once with the same
 * inputs.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have cases. Any other value reaches the default
     * branch, which reads target as a Message.
     */
    public final int kind;
    /**
     * Input whose type depends on kind. For example, for kind 1 it is the TaskCompletionHelper
     * that receives the ID, and for kinds 15 to 18 it is the TaskListenerAdapter whose lock guards
     * the listener.
     */
    public final Object payload;
    /**
     * Second input whose type also depends on kind. For example, for kind 1 it is the
     * AppSetIdProvider, and for kinds 13 to 18 it is the task being observed.
     */
    public final Object target;

    /**
     * A dispatcher of the given kind with nothing to work on yet.
     */
    public TaskDispatcher(int kind) {
        // With payload and target null, any kind that dereferences them throws
        // NullPointerException when run. Kind 1, for instance, reads provider.context from target.
        this(kind, null, null);
    }

    /**
     * Argument order is kind, payload, target. The overload below takes target first and kind
     * last, so the position of the int decides which one is called.
     */
    public TaskDispatcher(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Reads the exception from the finished task in target and passes it to the adapter's failure
     * listener. The check and the call both happen under the adapter's lock, so a listener cleared
     * under that lock is not called afterwards. checkNotNull rejects a task that reports failure
     * without an exception.
     */
    private final void notifyFailure() {
        synchronized (((TaskListenerAdapter) this.payload).lock) {
            if (((TaskListenerAdapter) this.payload).listener != null) {
                Exception exception = ((TaskBase) this.target).getException();
                Preconditions.checkNotNull(exception);
                ((FailureListener2) ((TaskListenerAdapter) this.payload).listener).onFailure(exception);
            }
        }
    }

    /**
     * Same locking pattern as notifyFailure, but it passes the task's result to the adapter's
     * result callback. A null listener means nothing is delivered.
     */
    private final void notifySuccess() {
        synchronized (((TaskListenerAdapter) this.payload).lock) {
            if (((TaskListenerAdapter) this.payload).listener != null) {
                ((ResultCallback10) ((TaskListenerAdapter) this.payload).listener).onResult(((TaskBase) this.target).getResult());
            }
        }
    }

    @Override
    public final void run() {
        // Each case ends in return or a throw, so exactly one job runs per call.
        switch (this.kind) {
            // Calling getClass() on the payload has no effect except throwing NullPointerException
            // when the payload is null.
            case 0:
                ((CancelableLifecycleCallback) this.payload).getClass();
                return;
            // Reuses the stored app set ID while it is still valid, or creates a new random UUID,
            // then completes the task with it. All reads and writes use the same private
            // preferences file, "app_set_id_storage".
            case 1: {
                AppSetIdProvider provider = (AppSetIdProvider) this.target;
                TaskCompletionHelper completion = (TaskCompletionHelper) this.payload;
                SharedPreferences sharedPreferences = provider.context.getSharedPreferences("app_set_id_storage", 0);
                String string = sharedPreferences.getString("app_set_id", (String) null);
                // A value of -1 means no last-used time has ever been written.
                long lastUsedTime = provider.context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1);
                // With no last-used time, expiryTime stays -1, and the current time is always
                // greater than -1. A stored ID with no recorded use is therefore replaced, just
                // like a missing ID.
                long expiryTime = -1;
                if (lastUsedTime != -1) {
                    // the stored ID stays valid for 390 days after its last use
                    expiryTime = lastUsedTime + 33696000000L;
                }
                // Example: with a last use at 1,000,000,000,000 ms, expiryTime is
                // 1,033,696,000,000. A call at 1,033,696,000,001 creates a new UUID, while a call
                // one millisecond before expiry keeps the stored one.
                if (string == null || System.currentTimeMillis() > expiryTime) {
                    string = UUID.randomUUID().toString();
                    // commit() writes synchronously and returns false on failure. In that case the
                    // task fails before any timestamp is written, and the next run finds no ID or
                    // an expired one and tries again.
                    if (!provider.context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", string).commit()) {
                        String packageName = provider.context.getPackageName();
                        // The extra capacity is only an initial size hint. StringBuilder grows as
                        // needed, so the message is complete whatever the package name's length.
                        StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 48);
                        sb.append("Failed to store app set ID generated for App ");
                        sb.append(packageName);
                        Log.e("AppSet", sb.toString());
                        completion.setException(new ValidationException("Failed to store the app set ID."));
                        return;
                    }
                    try {
                        // If this throws, the new ID is already stored but the creation time is
                        // not. The task fails with the same exception.
                        AppSetIdProvider.recordLastUsed(provider.context);
                    } catch (ValidationException e) {
                        completion.setException(e);
                        return;
                    }
                    // The creation time is written only when a new ID was created. The branch that
                    // reuses an existing ID never updates it.
                    if (!provider.context.getSharedPreferences("app_set_id_storage", 0).edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit()) {
                        String packageName2 = provider.context.getPackageName();
                        StringBuilder sb2 = new StringBuilder(String.valueOf(packageName2).length() + 59);
                        sb2.append("Failed to store app set ID creation time for App ");
                        sb2.append(packageName2);
                        Log.e("AppSet", sb2.toString());
                        completion.setException(new ValidationException("Failed to store the app set ID creation time."));
                        return;
                    }
                } else {
                    // A valid existing ID only has its last-used record updated. Failure here
                    // fails the task instead of returning the ID.
                    try {
                        AppSetIdProvider.recordLastUsed(provider.context);
                    } catch (ValidationException e) {
                        completion.setException(e);
                        return;
                    }
                }
                // Reached only after every required write succeeded, on either branch.
                completion.setResult(new LabeledIndex(string, 1));
                return;
            }
            // Off the main thread, the pending count is read and reset to 0 before flushPending
            // runs, so the flush happens only when something was pending. On the main thread it
            // touches nothing and instead passes this same dispatcher to onTrimLevel.
            case 2:
                ((AppComponentProvider) this.target).getAnalytics();
                if (!FlagChecker.isMainThread()) {
                    boolean hadPending = ((UploadTaskBase) this.payload).pending != 0;
                    ((UploadTaskBase) this.payload).pending = 0;
                    if (hadPending) {
                        ((UploadTaskBase) this.payload).flushPending();
                    }
                } else {
                    ((AppComponentProvider) this.target).getPreferences().onTrimLevel(this);
                }
                return;
            // Starts the analytics core in a fixed order. First it creates and initializes the
            // local store, dispatcher, worker and bridge and attaches each to the core. Then it
            // starts the component checks, session store and dispatcher, each guarded against a
            // second start. After that it logs setup messages, settles consent, and checks stored
            // app IDs. Later steps use core.localStore, core.timeZoneCache, core.worker and
            // core.bridge, so the attachment order matters.
            case 3: {
                AnalyticsCore core = (AnalyticsCore) this.payload;
                InitRequest request = (InitRequest) this.target;
                AnalyticsCore.assertInit(core.actionExecutor);
                core.actionExecutor.init();
                SessionStore localStore = new SessionStore(core);
                localStore.init();
                core.localStore = localStore;
                Dispatcher dispatcher = new Dispatcher(core, request.sessionTimeout);
                dispatcher.initialize();
                core.timeZoneCache = dispatcher;
                AnalyticsWorker uploader = new AnalyticsWorker(core);
                uploader.initialize();
                core.worker = uploader;
                AnalyticsBridge analyticsBridge = new AnalyticsBridge(core);
                analyticsBridge.initialize();
                core.bridge = analyticsBridge;
                ComponentChecks checks = core.componentChecks;
                // Running this kind twice on the same core throws here, before any counter is
                // touched a second time. Each successful start increments initCountA by one.
                if (checks.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                checks.onInit();
                ((AnalyticsCore) checks.owner).initCountA.incrementAndGet();
                checks.initialized = true;
                if (core.sessionStore.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                core.sessionStore.initStore();
                ((AnalyticsCore) core.sessionStore.owner).initCountA.incrementAndGet();
                core.sessionStore.initialized = true;
                if (((ScopedComponent) core.timeZoneCache).initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                core.timeZoneCache.initDispatch();
                ((AnalyticsCore) core.timeZoneCache.owner).initCountA.incrementAndGet();
                ((ScopedComponent) core.timeZoneCache).initialized = true;
                AnalyticsCore.assertInit(core.logger);
                core.flagChecker.checkVersion();
                core.logger.infoLogger.logWithArg(Long.valueOf(74029L), "App measurement initialized, version");
                AnalyticsCore.assertInit(core.logger);
                core.logger.infoLogger.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String sourceId = dispatcher.getSourceId();
                // Debug hints are logged only when core.debugAppId is empty. isDebugSource decides
                // whether to log the message for disabling debug mode or the one for enabling it.
                if (TextUtils.isEmpty(core.debugAppId)) {
                    if (checks.isDebugSource(sourceId)) {
                        AnalyticsCore.assertInit(core.logger);
                        core.logger.infoLogger.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AnalyticsCore.assertInit(core.logger);
                        core.logger.infoLogger.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(sourceId)));
                    }
                }
                AnalyticsCore.assertInit(core.logger);
                core.logger.debugLogger.log("Debug-level message logging enabled");
                // A mismatch between the expected and actual start counts is only logged as an
                // error. Startup goes on and core.initialized is still set to true.
                if (core.initCountSnapshot != core.initCountA.get()) {
                    AnalyticsCore.assertInit(core.logger);
                    AnalyticsLogger initLogger = core.logger;
                    int expectedCount = core.initCountSnapshot;
                    initLogger.errorLogger.logWithArgs(Integer.valueOf(expectedCount), "Not all components initialized", Integer.valueOf(core.initCountA.get()));
                }
                core.initialized = true;
                InitParams initParams = request.initParams;
                AnalyticsCore.assertInit(core.actionExecutor);
                core.actionExecutor.init();
                AnalyticsCore.assertComponentInit(core.sessionStore);
                AnalyticsEvent consent = core.sessionStore.getConsent();
                core.sessionStore.initPrefs();
                // 100 is the value used when no consent source has been stored. It also matches
                // none of the sources tested below.
                int consentSource = core.sessionStore.getPrefs().getInt("consent_source", 100);
                Boolean booleanFlag = core.flagChecker.getBooleanFlag("google_analytics_default_allow_ad_storage");
                Boolean booleanFlag2 = core.flagChecker.getBooleanFlag("google_analytics_default_allow_analytics_storage");
                long startTime = core.startTime;
                AnalyticsCore2 recorder = core.recorder;
                int source = -10;
                AnalyticsEvent newConsent;
                // Picks which consent, if any, to record. If a default-allow flag is set and
                // source -10 is accepted, consent is built from the two flags and recorded with
                // source -10. Otherwise, if a locale tag exists and the stored source is one of
                // the listed values, DEFAULT is recorded with -10 and nothing more. Otherwise, if
                // the tag is empty and the init bundle is accepted for source 30, consent is read
                // from the bundle and recorded with 30 only when it differs from DEFAULT.
                if ((booleanFlag == null && booleanFlag2 == null) || !core.sessionStore.isSourceAllowed(-10)) {
                    if (!TextUtils.isEmpty(core.getTimeZoneCache().getLocaleTag()) && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        AnalyticsCore.assertServiceInit(recorder);
                        recorder.recordEvent(AnalyticsEvent.DEFAULT, -10, startTime);
                        newConsent = null;
                        source = 100;
                    } else if (TextUtils.isEmpty(core.getTimeZoneCache().getLocaleTag()) && initParams != null) {
                        Bundle bundle = initParams.bundle;
                        if (bundle != null && core.sessionStore.isSourceAllowed(30)) {
                            newConsent = AnalyticsEvent.fromBundle(bundle);
                            if (!newConsent.equals(AnalyticsEvent.DEFAULT)) {
                                source = 30;
                            } else {
                                newConsent = null;
                                source = 100;
                            }
                        } else {
                            newConsent = null;
                            source = 100;
                        }
                    } else {
                        newConsent = null;
                        source = 100;
                    }
                } else {
                    // Either flag may be null here. Only both being null avoids this branch.
                    newConsent = new AnalyticsEvent(booleanFlag, booleanFlag2);
                }
                // Only a newly chosen consent replaces the one read from the session store.
                // setConsent below always receives one or the other.
                if (newConsent != null) {
                    AnalyticsCore.assertServiceInit(recorder);
                    recorder.recordEvent(newConsent, source, startTime);
                    consent = newConsent;
                }
                AnalyticsCore.assertServiceInit(recorder);
                recorder.setConsent(consent);
                Counter firstOpen = core.sessionStore.firstOpenStore;
                long read = firstOpen.read();
                AnalyticsLogger logger = core.logger;
                // A stored first-open time of 0 means none has been written, so startTime is
                // written only once, on the first start.
                if (read == 0) {
                    AnalyticsCore.assertInit(logger);
                    logger.verboseLogger.logWithArg(Long.valueOf(startTime), "Persisting first open");
                    firstOpen.write(startTime);
                }
                AnalyticsCore.assertServiceInit(recorder);
                SessionTracker tracker = recorder.sessionTracker;
                if (tracker.isEnabled() && tracker.isActive()) {
                    AnalyticsCore.assertComponentInit(tracker.core.sessionStore);
                    tracker.core.sessionStore.pendingValue.putString(null);
                }
                // When isEnabled() is false, this branch only logs. The permission and component
                // messages and the final error appear only if isAnalyticsEnabled() is true.
                // Nothing is uploaded and the ID checks are skipped.
                if (!core.isEnabled()) {
                    if (core.isAnalyticsEnabled()) {
                        AnalyticsCore.assertComponentInit(checks);
                        if (!checks.hasPermission("android.permission.INTERNET")) {
                            AnalyticsCore.assertInit(logger);
                            logger.errorLogger.log("App is missing INTERNET permission");
                        }
                        if (!checks.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            AnalyticsCore.assertInit(logger);
                            logger.errorLogger.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = core.context;
                        // The receiver and service checks are skipped when the package info
                        // reports a restricted state or the flag checker says to skip them.
                        if (!PackageInfoWrapper.of(context).isRestricted() && !core.flagChecker.skipsComponentCheck()) {
                            if (!ComponentChecks.isReceiverEnabled(context)) {
                                AnalyticsCore.assertInit(logger);
                                logger.errorLogger.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!ComponentChecks.isServiceEnabled(context)) {
                                AnalyticsCore.assertInit(logger);
                                logger.errorLogger.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        AnalyticsCore.assertInit(logger);
                        logger.errorLogger.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    StringPreference sessionIdPref = core.sessionStore.storedSessionId;
                    // IDs are compared whenever a locale tag exists. Without one, they are
                    // compared only when gamesProjectId is non-empty.
                    boolean checkAppIds = true;
                    if (TextUtils.isEmpty(core.getTimeZoneCache().getLocaleTag())) {
                        Dispatcher cache = core.getTimeZoneCache();
                        cache.initCore();
                        checkAppIds = !TextUtils.isEmpty(cache.gamesProjectId);
                    }
                    if (checkAppIds) {
                        AnalyticsCore.assertComponentInit(checks);
                        String gmpAppId = core.getTimeZoneCache().getLocaleTag();
                        core.sessionStore.initPrefs();
                        String storedGmpAppId = core.sessionStore.getPrefs().getString("gmp_app_id", null);
                        Dispatcher cache2 = core.getTimeZoneCache();
                        cache2.initCore();
                        String admobAppId = cache2.gamesProjectId;
                        core.sessionStore.initPrefs();
                        String storedAdmobAppId = core.sessionStore.getPrefs().getString("admob_app_id", null);
                        // When the current IDs differ from those last stored, all preferences are
                        // cleared and local data and bridge state are reset. The first-open time
                        // is then rewritten with this start's time and the stored session ID is
                        // cleared.
                        if (ComponentChecks.isIdChanged(gmpAppId, storedGmpAppId, admobAppId, storedAdmobAppId)) {
                            AnalyticsCore.assertInit(logger);
                            logger.infoLogger.log("Rechecking which service to use due to a GMP App Id change");
                            core.sessionStore.initPrefs();
                            // clear() also removes the analytics-enabled setting, so it is read
                            // first and written back afterwards. A null value means none was
                            // stored and nothing is restored.
                            Boolean analyticsEnabled = core.sessionStore.getAnalyticsEnabled();
                            SharedPreferences.Editor edit = core.sessionStore.getPrefs().edit();
                            edit.clear();
                            edit.apply();
                            if (analyticsEnabled != null) {
                                core.sessionStore.setAnalyticsEnabled(analyticsEnabled);
                            }
                            core.getDataStore().resetData();
                            core.bridge.resetAll();
                            core.bridge.resetSecondary();
                            firstOpen.write(startTime);
                            sessionIdPref.putString(null);
                        }
                        // The current IDs are stored after the comparison, so the next start
                        // compares against these values.
                        String latestGmpAppId = core.getTimeZoneCache().getLocaleTag();
                        core.sessionStore.initPrefs();
                        SharedPreferences.Editor edit2 = core.sessionStore.getPrefs().edit();
                        edit2.putString("gmp_app_id", latestGmpAppId);
                        edit2.apply();
                        Dispatcher cache3 = core.getTimeZoneCache();
                        cache3.initCore();
                        String gamesProjectId = cache3.gamesProjectId;
                        core.sessionStore.initPrefs();
                        SharedPreferences.Editor edit3 = core.sessionStore.getPrefs().edit();
                        edit3.putString("admob_app_id", gamesProjectId);
                        edit3.apply();
                    }
                    // Without analytics-storage consent, the stored session ID is cleared before
                    // it is given to the recorder below, so the recorder receives null.
                    if (!core.sessionStore.getConsent().isGranted(ConsentKey.ANALYTICS_STORAGE)) {
                        sessionIdPref.putString(null);
                    }
                    AnalyticsCore.assertServiceInit(recorder);
                    recorder.sessionIdStore.set(sessionIdPref.getString());
                    RolloutFlagProvider.INSTANCE.zza().getClass();
                    // When the flag is on and the remote-config class cannot be loaded, any stored
                    // rollout data is cleared with a warning. If the class loads, the stored
                    // rollouts are left alone.
                    if (core.flagChecker.isEnabled(null, ConstantsHolder.FLAG_A)) {
                        AnalyticsCore.assertComponentInit(checks);
                        try {
                            ((AnalyticsCore) checks.owner).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException unused) {
                            StringPreference rollouts = core.sessionStore.rolloutEditor;
                            if (!TextUtils.isEmpty(rollouts.getString())) {
                                AnalyticsCore.assertInit(logger);
                                logger.warnLogger.log("Remote config removed with active feature rollouts");
                                rollouts.putString(null);
                            }
                        }
                    }
                    // When both the locale tag and gamesProjectId are empty, startup marks
                    // deferred collection and returns early. No flush happens, the worker is not
                    // started and no call is queued to the bridge.
                    if (TextUtils.isEmpty(core.getTimeZoneCache().getLocaleTag())) {
                        Dispatcher cache4 = core.getTimeZoneCache();
                        cache4.initCore();
                        if (TextUtils.isEmpty(cache4.gamesProjectId)) {
                            core.sessionStore.deferredCollection.set(true);
                            return;
                        }
                    }
                    boolean isAnalyticsEnabled = core.isAnalyticsEnabled();
                    SharedPreferences preferences = core.sessionStore.prefs;
                    // The deferred setting is written only when no value exists yet and isOther()
                    // is false. It is the opposite of the analytics-enabled state, so an explicit
                    // stored choice is never overwritten.
                    if ((preferences == null || !preferences.contains("deferred_analytics_collection")) && !core.flagChecker.isOther()) {
                        core.sessionStore.setDeferred(!isAnalyticsEnabled);
                    }
                    if (isAnalyticsEnabled) {
                        AnalyticsCore.assertServiceInit(recorder);
                        recorder.flush();
                    }
                    // Starts the background worker, resets the bridge, then queues a ServiceCall
                    // that carries the default parameters and a fresh property info.
                    AnalyticsCore.assertServiceInit(core.actionExecutor2);
                    core.actionExecutor2.worker.start();
                    core.getAnalyticsBridge().reset(new AtomicReference<>());
                    AnalyticsBridge currentBridge = core.getAnalyticsBridge();
                    Bundle defaultParams = core.sessionStore.context.getDefaultParams();
                    currentBridge.init();
                    currentBridge.initCore();
                    ConditionalPropertyInfo info = currentBridge.buildInfo(false);
                    currentBridge.enqueue(new ServiceCall(currentBridge, info, defaultParams, 17));
                }
                // Reached by both the disabled branch and the fully enabled branch. Only the early
                // return above skips it, and it sets the same flag.
                core.sessionStore.deferredCollection.set(true);
                return;
            }
            // Looks up stored property info by the attribute's name, which checkNotNull requires
            // to be non-null. A null value applies the found info and a non-null value removes it.
            // When no info is found, nothing happens either way.
            case 4: {
                ConsentOwner consentOwner = (ConsentOwner) this.payload;
                consentOwner.componentFactory.init();
                UserAttributeParcel provider = (UserAttributeParcel) this.target;
                if (provider.value == null) {
                    ConsentManager manager = consentOwner.componentFactory;
                    String name = provider.name;
                    Preconditions.checkNotNull(name);
                    ConditionalPropertyInfo info = manager.findInfo(name);
                    if (info != null) {
                        manager.applyInfo(provider, info);
                        return;
                    }
                    return;
                }
                ConsentManager manager = consentOwner.componentFactory;
                String name = provider.name;
                Preconditions.checkNotNull(name);
                ConditionalPropertyInfo info = manager.findInfo(name);
                if (info != null) {
                    manager.removeInfo(provider, info);
                    return;
                }
                return;
            }
            case 5: {
                AnalyticsCore2 recorder = (AnalyticsCore2) this.target;
                String appId = (String) this.payload;
                Dispatcher cache = ((AnalyticsCore) recorder.owner).getTimeZoneCache();
                // A flush happens only when a previous ID existed and differs from the new one.
                // Example: null to "a" stores the value without flushing, "a" to "b" flushes, and
                // "a" to "a" does nothing more.
                boolean changed = cache.appIdCache != null && !cache.appIdCache.equals(appId);
                cache.appIdCache = appId;
                if (changed) {
                    ((AnalyticsCore) recorder.owner).getTimeZoneCache().flushCache();
                    return;
                }
                return;
            }
            // Delivers a session ID to the callback only when flag B is on, analytics-storage
            // consent is granted, the session has not expired at the current time, and the stored
            // counter is non-zero. A disabled flag or denied consent is also logged as a warning.
            case 6: {
                AnalyticsCore2 recorder = (AnalyticsCore2) this.payload;
                AnalyticsCore owner = (AnalyticsCore) recorder.owner;
                AnalyticsCore.assertServiceInit(owner.actionExecutor2);
                Provider4.instance.owner.zza().getClass();
                AnalyticsCore core = (AnalyticsCore) owner.actionExecutor2.owner;
                boolean isEnabled = core.flagChecker.isEnabled(null, ConstantsHolder.FLAG_B);
                Long sessionId;
                if (isEnabled) {
                    AnalyticsCore.assertComponentInit(core.sessionStore);
                    if (core.sessionStore.getConsent().isGranted(ConsentKey.ANALYTICS_STORAGE)) {
                        AnalyticsCore.assertComponentInit(core.sessionStore);
                        core.sessionTimer.getClass();
                        if (!core.sessionStore.isSessionExpired(System.currentTimeMillis())) {
                            AnalyticsCore.assertComponentInit(core.sessionStore);
                            // A counter value of 0 counts as no session ID rather than as ID 0.
                            if (core.sessionStore.sessionIdCounter.read() != 0) {
                                AnalyticsCore.assertComponentInit(core.sessionStore);
                                sessionId = Long.valueOf(core.sessionStore.sessionIdCounter.read());
                            } else {
                                sessionId = null;
                            }
                        } else {
                            sessionId = null;
                        }
                    } else {
                        AnalyticsCore.assertInit(core.logger);
                        core.logger.warnRawLogger.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    }
                } else {
                    AnalyticsCore.assertInit(core.logger);
                    core.logger.warnRawLogger.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                BundleCallback callback = (BundleCallback) this.target;
                // Every other outcome delivers a null bundle, so the caller always gets a reply.
                if (sessionId != null) {
                    AnalyticsCore.assertComponentInit(((AnalyticsCore) recorder.owner).componentChecks);
                    ((AnalyticsCore) recorder.owner).componentChecks.deliverSessionId(callback, sessionId);
                    return;
                }
                callback.onBundleReceived((Bundle) null);
                return;
            }
            // Passes the target Boolean to setFlag with true as the second argument. A target that
            // is not a Boolean fails the cast.
            case 7:
                ((AnalyticsCore2) this.payload).setFlag((Boolean) this.target, true);
                return;
            // Sends the current screen to the remote service and then flushes. With no service
            // bound, it logs an error and returns without flushing. A null screen is sent as size
            // 0 with a null name and path.
            case 8: {
                AnalyticsBridge analyticsBridge = (AnalyticsBridge) this.payload;
                RemoteMeasurementApi service = analyticsBridge.service;
                Object bridgeCore = analyticsBridge.core;
                if (service == null) {
                    AnalyticsLogger logger = ((AnalyticsCore) bridgeCore).logger;
                    AnalyticsCore.assertInit(logger);
                    logger.errorLogger.log("Failed to send current screen to service");
                    return;
                }
                CacheEntryInfo2 screen = (CacheEntryInfo2) this.target;
                if (screen == null) {
                    service.setCurrentScreen(0, (String) null, (String) null, ((AnalyticsCore) bridgeCore).context.getPackageName());
                } else {
                    service.setCurrentScreen(screen.size, screen.name, screen.path, ((AnalyticsCore) bridgeCore).context.getPackageName());
                }
                ((AnalyticsBridge) this.payload).flush();
                return;
            }
            // Hands the connection helper's core and the connected component name to
            // AnalyticsBridge.start.
            case 9:
                AnalyticsBridge.start(((ServiceConnectionHelper) this.payload).core, (ComponentName) this.target);
                return;
            // Built by the two-argument constructor. The pending list is created only when first
            // needed, and each call adds one more runnable before start() is called.
            case 10: {
                ConsentManager manager = (ConsentManager) this.target;
                manager.init();
                Runnable runnable = (Runnable) this.payload;
                manager.getAnalytics().init();
                if (manager.pendingRunnables == null) {
                    manager.pendingRunnables = new ArrayList();
                }
                manager.pendingRunnables.add(runnable);
                manager.start();
                return;
            }
            // Creates and initializes the upload components in order and attaches each to the
            // manager. The start counts are then compared, and a mismatch is only logged. Finally
            // it starts the storage service and brackets the first-upload setup between start and
            // stop.
            case 11: {
                ConsentManager manager = (ConsentManager) this.payload;
                manager.getAnalytics().init();
                manager.listener = new ConsentListener(manager);
                StorageService storageService = new StorageService(manager);
                storageService.init();
                manager.storageService = storageService;
                manager.getFlagChecker().owner = Preconditions.checkNotNull(manager.consentKey);
                IdStore idStore = new IdStore(manager);
                idStore.init();
                manager.idStore = idStore;
                StateNode stateNode = new StateNode(manager);
                stateNode.init();
                manager.stateNode = stateNode;
                ProtoUtil protoUtil = new ProtoUtil(manager, 1);
                protoUtil.init();
                manager.protoUtil = protoUtil;
                UploadAlarm uploadAlarm = new UploadAlarm(manager);
                uploadAlarm.init();
                manager.uploadAlarm = uploadAlarm;
                manager.flagListener = new FlagListener(manager);
                // initCountA is an Integer, so this comparison unboxes it and compares the
                // numbers. The initialized flag is set whether or not the counts match.
                if (manager.initCountA != manager.initCountB) {
                    AnalyticsLogger logger = manager.getLogger();
                    Integer num = manager.initCountA;
                    logger.errorLogger.logWithArgs(num, "Not all upload components initialized", Integer.valueOf(manager.initCountB));
                }
                manager.initialized = true;
                manager.getAnalytics().init();
                StorageService startedService = manager.storageService;
                ConsentManager.register(startedService);
                startedService.start();
                // A stored last-upload time of 0 means no upload has been recorded, so the current
                // time is written as the starting point. A non-zero value is kept.
                if (manager.idStore.lastUpload.read() == 0) {
                    Counter lastUpload = manager.idStore.lastUpload;
                    manager.getAnalyticsCore().getClass();
                    lastUpload.write(System.currentTimeMillis());
                }
                manager.stop();
                return;
            }
            // Installs the event interceptor on the core's recorder. Setting null clears it, and
            // setting the same instance again is allowed. Replacing an existing interceptor with a
            // different non-null one fails the checkState.
            case 12: {
                AnalyticsCore2 recorder = ((AnalyticsCore) this.payload).recorder;
                AnalyticsCore.assertServiceInit(recorder);
                AnalyticsInterceptor interceptor = (AnalyticsInterceptor) this.target;
                recorder.init();
                recorder.initCore();
                if (interceptor != null && interceptor != recorder.interceptor) {
                    Preconditions.checkState("EventInterceptor already set.", recorder.interceptor == null);
                }
                recorder.interceptor = interceptor;
                return;
            }
            // Runs a continuation on a finished task and completes taskSource with its outcome. A
            // cancelled input cancels the source without running the continuation.
            case 13: {
                if (((PendingResultSource) ((TaskBase) this.target)).cancelled) {
                    ((MultiCallbackTask) this.payload).taskSource.cancel();
                    return;
                }
                Object result;
                try {
                    result = ((MultiCallbackTask) this.payload).task.then((TaskBase) this.target);
                } catch (WrappedRuntimeException e4) {
                    // The cause of a WrappedRuntimeException is unwrapped when it is an Exception.
                    // Example: a wrapped IOException fails the source with the IOException, while
                    // a wrapped Error fails it with the wrapper.
                    if (e4.getCause() instanceof Exception) {
                        ((MultiCallbackTask) this.payload).taskSource.setException((Exception) e4.getCause());
                        return;
                    } else {
                        ((MultiCallbackTask) this.payload).taskSource.setException(e4);
                        return;
                    }
                } catch (Exception e5) {
                    ((MultiCallbackTask) this.payload).taskSource.setException(e5);
                    return;
                }
                ((MultiCallbackTask) this.payload).taskSource.setResult(result);
                return;
            }
            // The continuation here returns another task, and the payload is registered for that
            // task's completion, cancellation and success. Errors are unwrapped the same way as in
            // kind 13.
            case 14: {
                TaskBase continuationTask;
                try {
                    continuationTask = (TaskBase) ((MultiCallbackTask) this.payload).task.then((TaskBase) this.target);
                } catch (WrappedRuntimeException e6) {
                    if (e6.getCause() instanceof Exception) {
                        ((MultiCallbackTask) this.payload).taskSource.setException((Exception) e6.getCause());
                        return;
                    } else {
                        ((MultiCallbackTask) this.payload).taskSource.setException(e6);
                        return;
                    }
                } catch (Exception e7) {
                    ((MultiCallbackTask) this.payload).taskSource.setException(e7);
                    return;
                }
                // A continuation that returns null is reported as a NullPointerException failure
                // instead of leaving the payload waiting forever.
                if (continuationTask != null) {
                    ListenerExecutor executor = TaskExecutorHolder.listenerExecutor;
                    continuationTask.addOnCompleteListener(executor, (MultiCallbackTask) this.payload);
                    continuationTask.addOnCanceledListener(executor, (MultiCallbackTask) this.payload);
                    continuationTask.addOnSuccessListener(executor, (MultiCallbackTask) this.payload);
                    return;
                }
                ((MultiCallbackTask) this.payload).onFailure(new NullPointerException("Continuation returned null"));
                return;
            }
            case 15:
                // The listener is checked and called under the adapter's lock, as in the helper
                // methods, so a listener cleared under that lock is not called.
                synchronized (((TaskListenerAdapter) this.payload).lock) {
                    if (((TaskListenerAdapter) this.payload).listener != null) {
                        ((OnCompleteCallback) ((TaskListenerAdapter) this.payload).listener).onComplete((TaskBase) this.target);
                    }
                }
                return;
            case 16:
                notifyFailure();
                return;
            case 17:
                notifySuccess();
                return;
            // The success continuation is stored in the adapter's lock field and receives the
            // task's result. A CancellationException goes to the adapter's run() instead of
            // onFailure, so cancellation is kept apart from failure.
            case 18: {
                PendingResultSource continuationTask;
                try {
                    continuationTask = ((SuccessContinuation) ((TaskListenerAdapter) this.payload).lock).continueWith(((TaskBase) this.target).getResult());
                } catch (WrappedRuntimeException e8) {
                    ((TaskListenerAdapter) this.payload).onFailure(e8.getCause() instanceof Exception ? (Exception) e8.getCause() : e8);
                    return;
                } catch (CancellationException unused2) {
                    ((TaskListenerAdapter) this.payload).run();
                    return;
                } catch (Exception e9) {
                    ((TaskListenerAdapter) this.payload).onFailure(e9);
                    return;
                }
                // As in kind 14, a returned task is watched for completion, cancellation and
                // success, and a null return is reported as a NullPointerException failure.
                if (continuationTask != null) {
                    ListenerExecutor executor2 = TaskExecutorHolder.listenerExecutor;
                    continuationTask.addOnCompleteListener(executor2, (TaskListenerAdapter) this.payload);
                    continuationTask.addOnCanceledListener(executor2, (TaskListenerAdapter) this.payload);
                    continuationTask.addOnSuccessListener(executor2, (TaskListenerAdapter) this.payload);
                    return;
                }
                ((TaskListenerAdapter) this.payload).onFailure(new NullPointerException("Continuation returned null"));
                return;
            }
            // Completes the target source with the callable's value or its exception. Any other
            // Throwable is wrapped in a RuntimeException, so it completes the source instead of
            // escaping run().
            case 19:
                try {
                    ((PendingResultSource) this.target).setResult(((Callable) this.payload).call());
                    return;
                } catch (Exception e10) {
                    ((PendingResultSource) this.target).setException(e10);
                    return;
                } catch (Throwable th) {
                    ((PendingResultSource) this.target).setException(new RuntimeException(th));
                    return;
                }
            // Detaches the delegate's watcher from the field. Kinds 22 and 23 do the same for
            // other delegates, each removing the watcher it holds.
            case 20:
                ((EditText) this.target).removeTextChangedListener(((ClearTextEndIconDelegate) ((IndexedTarget) this.payload).target).editTextFocusListener);
                return;
            // Reads whether the dropdown popup is currently showing and copies that into both the
            // delegate's checked end icon and its own showing flag, so the two stay equal.
            case 21: {
                boolean isPopupShowing = ((AutoCompleteTextView) this.target).isPopupShowing();
                DropdownPopupCallback callback = (DropdownPopupCallback) this.payload;
                ((ExposedDropdownEndIconDelegate) callback.delegate).setEndIconChecked(isPopupShowing);
                ((ExposedDropdownEndIconDelegate) callback.delegate).isDropdownPopupShowing = isPopupShowing;
                return;
            }
            case 22:
                ((AutoCompleteTextView) this.target).removeTextChangedListener(((ExposedDropdownEndIconDelegate) ((IndexedTarget) this.payload).target).dropdownFocusListener);
                return;
            case 23:
                ((EditText) this.target).removeTextChangedListener(((CheckableEndIconDelegate) ((IndexedTarget) this.payload).target).textWatcher);
                return;
            case 24:
                RandomUtil.execute((RandomUtil) this.payload, (ResultTransformer) this.target);
                return;
            // The callable produces a task whose completion is handled by a MultiTargetHandler
            // that wraps this dispatcher. If the callable throws, the listener is never added and
            // the payload helper fails with that exception.
            case 25:
                try {
                    ((PendingResultSource) ((Callable) this.target).call()).addListener(TaskExecutorHolder.defaultExecutor, new MultiTargetHandler(this, 13));
                    return;
                } catch (Exception e11) {
                    ((TaskCompletionHelper) this.payload).setException(e11);
                    return;
                }
            case 26:
                RuntimeChecks.checkNotNull(this.target);
                throw null;
            case 27:
                // Target must be a Message. Its what code appears in the error message.
                throw new AssertionError("Unknown handler message received: " + ((Message) this.target).what);
            case 28:
                throw new RuntimeException((Exception) this.target);
            default:
                // Any kind above 28 ends here, and it also needs target to be a Message.
                throw new AssertionError("Unhandled stats message." + ((Message) this.target).what);
        }
    }

    /**
     * Creates kind 10, which queues the runnable on the manager and starts it.
     */
    public TaskDispatcher(ConsentManager sw, Runnable runnable) {
        this.kind = 10;
        this.target = sw;
        this.payload = runnable;
    }

    /**
     * Same fields as the three-argument constructor above, but target comes before payload and
     * kind comes last.
     */
    public TaskDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
