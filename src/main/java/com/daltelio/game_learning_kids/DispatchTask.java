/*
 * Runs one of many unrelated deferred jobs, chosen by an int kind, using three untyped object
 * slots that each job casts to what it needs. The constructors only decide which argument lands in
 * which slot, and run() dispatches on kind. Some jobs chain: kind 2 runs a Callable and posts a
 * kind 1 task to a Handler, which delivers the result. The jobs include fetching and storing an
 * app instance id under consent, saving default event parameters to SQLite, replaying lifecycle
 * callbacks, driving a fling animation frame by frame, waiting out a retry delay, restoring views
 * after failed drags in the games, and loading saved preferences into a settings store.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.zzcel;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.material.appbar.AppBarLayout;
import com.daltelio.game_learning_kids.animals.FarmvsjungleActivity;
import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;
import com.daltelio.game_learning_kids.animals.MagicHatActivity;
import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;
import com.daltelio.game_learning_kids.colors.ObjectColorMatchingActivity;
import com.daltelio.game_learning_kids.foods.FruitTruckActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is built once for a single kind; the slot fields are final, so only the kind can
 * change after construction.
 */
public final class DispatchTask implements Runnable {
    /**
     * Second slot: its type depends on kind, for example a result value (1), a callbacks object
     * (2), a View (19 and the drag cases) or a Context (6).
     */
    public final Object second;
    /**
     * Third slot: often the owner the job acts on, such as a Handler (2), an analytics bridge
     * (15–17), a transport task (20) or a game activity or drag listener.
     */
    public final Object third;
    /**
     * First slot: often the payload, such as a Callable (2), a lifecycle callback (7, 8), an
     * AtomicReference used as a lock and result cell (15), or a DragEvent.
     */
    public final Object first;
    /**
     * Selects the branch in run(); a value with no matching case falls to the default branch,
     * which treats the slots as a fruit-truck drag.
     */
    public int kind;

    /**
     * Takes the slots in the order third, first, second.
     */
    public DispatchTask(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the slots in argument order; the trailing int only sets this overload apart from the
     * one that takes third, first, second.
     */
    public DispatchTask(Object first, Object second, Object third, int kind, int ignored) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Routes through the third, first, second constructor, so the transport task lands in third
     * and the report in first, which is where case 20 reads them.
     */
    public DispatchTask(TransportTask transportTask, ReportPayload reportPayload, TaskCompletionHelper taskCompletionHelper) {
        this(transportTask, reportPayload, taskCompletionHelper, 20);
    }

    /**
     * Fixed to kind 6, which runs loadSettings(); only first and second are read there.
     */
    public DispatchTask(SettingsStore settingsStore, Context context) {
        this.kind = 6;
        this.first = settingsStore;
        this.second = context;
        this.third = "admob";
    }

    /**
     * Fetches the app instance id for kind 15 and publishes it through the AtomicReference in
     * first, which doubles as the monitor a waiting caller blocks on.
     */
    private final void AppInstanceIdRunnable() {
        // The whole fetch runs while holding the reference's monitor, and the finally block calls
        // notify() on it. notify() must run inside this block or it throws
        // IllegalMonitorStateException, and it runs on every path (success, missing api, denied
        // consent, RemoteException), so a waiter is always woken.
        synchronized (((AtomicReference) this.first)) {
            try {
                try {
                    // Storage consent is checked before any remote call. Without ANALYTICS_STORAGE
                    // the id is never requested and any stored id is cleared.
                    SessionStore sessionStore = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).sessionStore;
                    AnalyticsCore.checkInitialized(sessionStore);
                    if (sessionStore.consent().isGranted(ConsentKey.ANALYTICS_STORAGE)) {
                        ConditionalPropertiesApi conditionalPropertiesApi = ((AnalyticsBridge) this.third).api;
                        // With no service api bound there is nothing to ask; the error is logged
                        // and the reference keeps whatever it held, and the finally block still
                        // wakes the waiter.
                        if (conditionalPropertiesApi == null) {
                            AnalyticsLogger logger = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).logger;
                            AnalyticsCore.checkNotNull(logger);
                            logger.errorLogger.log("Failed to get app instance id");
                            return;
                        }
                        Checks.checkNotNull((ConditionalPropertyInfo) this.second);
                        ((AtomicReference) this.first).set(conditionalPropertiesApi.getAppInstanceId((ConditionalPropertyInfo) this.second));
                        String str = (String) ((AtomicReference) this.first).get();
                        if (str != null) {
                            AnalyticsCore2 analyticsCore2 = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).analyticsCore2;
                            AnalyticsCore.checkActive(analyticsCore2);
                            analyticsCore2.idHolder.set(str);
                            SessionStore store = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).sessionStore;
                            AnalyticsCore.checkInitialized(store);
                            store.storage.putString(str);
                        }
                        ((AnalyticsBridge) this.third).startSession();
                        return;
                    }
                    // Denied consent: the id is cleared in three places (id holder, storage and
                    // the shared reference) so no older value survives.
                    AnalyticsLogger logger2 = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).logger;
                    AnalyticsCore.checkNotNull(logger2);
                    logger2.infoLogger.log("Analytics storage consent denied; will not get app instance id");
                    AnalyticsCore2 analyticsCore22 = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).analyticsCore2;
                    AnalyticsCore.checkActive(analyticsCore22);
                    analyticsCore22.idHolder.set(null);
                    SessionStore store2 = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).sessionStore;
                    AnalyticsCore.checkInitialized(store2);
                    store2.storage.putString(null);
                    ((AtomicReference) this.first).set(null);
                } catch (RemoteException e) {
                    // A RemoteException from the service is only logged; the reference is left
                    // unchanged.
                    AnalyticsLogger logger3 = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).logger;
                    AnalyticsCore.checkNotNull(logger3);
                    logger3.errorLogger.log(e, "Failed to get app instance id");
                }
            } finally {
                ((AtomicReference) this.first).notify();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case reads the slots with the types its constructor call supplied; a mismatched
        // kind and slot set fails with ClassCastException.
        switch (this.kind) {
            // Delivers a loaded Typeface to the listener held in the tagged holder, if there is
            // one; an empty holder drops the result.
            case 0:
                TaggedHolder taggedHolder = (TaggedHolder) this.first;
                Object obj = taggedHolder.value;
                if (obj != null) {
                    ((TypefaceResultListener) obj).onResult((Typeface) this.second);
                    return;
                }
                return;
            // Second half of the kind 2 chain: the task posted by case 2 stores the callbacks in
            // first and the computed result in second.
            case 1: {
                Callbacks1 callbacks = (Callbacks1) this.first;
                ((ResultCallback) callbacks).handleResult(this.second);
                return;
            }
            // Runs the Callable on the current thread, then hands the result to the Handler's
            // thread wrapped in a kind 1 task.
            case 2: {
                Object result = null;
                try {
                    // Any exception from call() is swallowed, and the result stays null; the
                    // callbacks still receive that null, so they cannot tell failure from a real
                    // null result.
                    result = ((Callable) this.first).call();
                } catch (Exception unused) {
                }
                Callbacks1 callbackTaskCallbacks = (Callbacks1) this.second;
                ((Handler) this.third).post(new DispatchTask(this, callbackTaskCallbacks, result, 1));
                return;
            }
            // Waits on the future in third and reports the outcome for the work id in second. If
            // the wait is interrupted or the future failed, the default of true is reported
            // instead of the future's value.
            case 3: {
                boolean needsReschedule = true;
                try {
                    needsReschedule = ((Boolean) ((ResultFuture) (ListenableResult) this.third).get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused2) {
                }
                ((ExecutionListener) this.first).deliver((GenerationalWorkId) this.second, needsReschedule);
                return;
            }
            // Hands the work item and its evaluation state to the loader owned by the core in
            // first.
            case 4:
                ((WorkManagerCore) this.first).workLoader.add((WorkItem) this.second, (EvaluationState) this.third);
                return;
            case 5: {
                // The delivery of a promotion picture request's response on the main thread. (The
                // request's canceled check came first here; the app never cancels a request.)
                DiskCacheEditor response = (DiskCacheEditor) this.second;
                AdImagePreloader.ImageRequest request = (AdImagePreloader.ImageRequest) this.first;
                // A null error slot on the response means success.
                if ((CodedException) response.target == null) {
                    request.listener.onResponse((Bitmap) response.owner);
                } else {
                    Throwable error = (CodedException) response.target;
                    ActivityCallback listener;
                    // The error listener is read under the request's error lock, and only that
                    // read is guarded; the listener is then called outside the lock. A null
                    // listener means the error is not reported.
                    synchronized (request.errorLock) {
                        listener = request.errorListener;
                    }
                    if (listener != null) {
                        AdImagePreloader reporter = (AdImagePreloader) listener.target;
                        error.printStackTrace();
                        // A failed picture load is reported as an analytics event named
                        // loading_img_failed, with the error's text under error_message.
                        Bundle errorBundle = new Bundle();
                        errorBundle.putString("error_message", error.toString());
                        Analytics.logAnalyticsEvent((Activity) reporter.host, errorBundle, "loading_img_failed");
                        Log.d("AD_TESTING", "onErrorResponse: " + error.toString());
                    }
                }
                // A response flagged as not final only adds a marker, and the request is finished
                // only for a final one. The optional Runnable in third runs after either branch.
                if (((DiskCacheEditor) this.second).done) {
                    ((EventRecorder) this.first).addMarker("intermediate-response");
                } else {
                    ((EventRecorder) this.first).finish("done");
                }
                Runnable runnable = (Runnable) this.third;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 6:
                loadSettings();
                return;
            // Replays lifecycle callbacks on a callback that was attached late, up to the holder's
            // recorded state: 1 gives onCreate, 2 adds onStart, 3 adds onResume, and 4 or more
            // also calls onStop. Example: state 3 gives onCreate, onStart, onResume in that order.
            case 7: {
                LifecycleHolder lifecycleHolder = (LifecycleHolder) this.third;
                int i = lifecycleHolder.state;
                if (i > 0) {
                    // The callback's own saved Bundle is looked up under the key in second; with
                    // no saved state at all it gets null.
                    Bundle bundle = lifecycleHolder.savedState;
                    ((LifecycleCallback) this.first).onCreate(bundle != null ? bundle.getBundle((String) this.second) : null);
                }
                if (lifecycleHolder.state >= 2) {
                    ((LifecycleCallback) this.first).onStart();
                }
                if (lifecycleHolder.state >= 3) {
                    ((LifecycleCallback) this.first).onResume();
                }
                if (lifecycleHolder.state >= 4) {
                    ((LifecycleCallback) this.first).onStop();
                }
                return;
            }
            // Same replay as case 7, with the same thresholds, for the support-library holder
            // type.
            case 8: {
                SupportLifecycleHolder lifecycleFragment = (SupportLifecycleHolder) this.third;
                int state = lifecycleFragment.state;
                if (state > 0) {
                    Bundle savedState = lifecycleFragment.savedState;
                    ((LifecycleCallback) this.first).onCreate(savedState != null ? savedState.getBundle((String) this.second) : null);
                }
                if (lifecycleFragment.state >= 2) {
                    ((LifecycleCallback) this.first).onStart();
                }
                if (lifecycleFragment.state >= 3) {
                    ((LifecycleCallback) this.first).onResume();
                }
                if (lifecycleFragment.state >= 4) {
                    ((LifecycleCallback) this.first).onStop();
                }
                return;
            }
            // Asks the remote referrer service for the referrer of this package by sending a
            // Bundle with package_name as transaction 1 and reading a Bundle back.
            case 9: {
                InstallReferrerServiceProxy installReferrerServiceProxy = (InstallReferrerServiceProxy) this.third;
                ReferrerHolder referrerHolder = installReferrerServiceProxy.holder;
                RemoteReferrerService remoteReferrerService = (RemoteReferrerService) this.first;
                AnalyticsCore core = referrerHolder.core;
                SessionScheduler scheduler = core.sessionCore;
                AnalyticsCore.checkNotNull(scheduler);
                scheduler.start();
                // The scheduler is started both before and after the remote call.
                Bundle customMacros = new Bundle();
                customMacros.putString("package_name", installReferrerServiceProxy.packageName);
                try {
                    BaseServiceProxy proxy = (ReferrerServiceStub) remoteReferrerService;
                    Parcel parcel = proxy.obtainParcel();
                    ParcelUtil.writeBundle(parcel, customMacros);
                    // Transaction code 1 sends the parcel built from the bundle; the reply parcel
                    // is recycled once the Bundle is read from it.
                    Parcel reply = proxy.transact(1, parcel);
                    Bundle referrerBundle = (Bundle) ParcelUtil.readBundle(reply, Bundle.CREATOR);
                    reply.recycle();
                    // A null reply Bundle and any exception during the call are both only logged.
                    if (referrerBundle == null) {
                        AnalyticsLogger logger = core.logger;
                        AnalyticsCore.checkNotNull(logger);
                        logger.errorLogger.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    AnalyticsLogger logger2 = core.logger;
                    AnalyticsCore.checkNotNull(logger2);
                    String message = e.getMessage();
                    logger2.errorLogger.log(message, "Exception occurred while retrieving the Install Referrer");
                }
                SessionScheduler scheduler2 = core.sessionCore;
                AnalyticsCore.checkNotNull(scheduler2);
                scheduler2.start();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Saves the given default event parameters for the app id in second as one encoded row
            // in the default_event_params table.
            case 10: {
                ConsentOwner owner = (ConsentOwner) this.first;
                String str = (String) this.second;
                Bundle params = (Bundle) this.third;
                DataStore storage = owner.first.storage;
                ConsentManager.ensureInitialized(storage);
                storage.open();
                storage.begin();
                AnalyticsCore core = (AnalyticsCore) storage.first;
                Checks.checkNotEmpty(str);
                Checks.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                ParamHolder paramHolder;
                // Works on a copy of the Bundle, so removing entries does not change the caller's
                // Bundle. A null or empty Bundle skips validation and saves an empty parameter
                // set.
                if (params != null && !params.isEmpty()) {
                    Bundle paramsCopy = new Bundle(params);
                    Iterator<String> it = paramsCopy.keySet().iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        // An entry is removed through the iterator when its key is null or
                        // checkValue returns null for it; otherwise the checked value replaces the
                        // original. Example: {a:"x", b:null} where b fails the check saves only a.
                        if (next == null) {
                            AnalyticsLogger nameLogger = core.logger;
                            AnalyticsCore.checkNotNull(nameLogger);
                            nameLogger.errorLogger.log("Param name can't be null");
                        } else {
                            ConditionalPropertyList propertyList = core.propertyList;
                            AnalyticsCore.checkInitialized(propertyList);
                            Object checkValue = propertyList.checkValue(paramsCopy.get(next), next);
                            if (checkValue != null) {
                                ConditionalPropertyList propertyList2 = core.propertyList;
                                AnalyticsCore.checkInitialized(propertyList2);
                                propertyList2.put(paramsCopy, next, checkValue);
                                continue;
                            }
                            AnalyticsLogger valueLogger = core.logger;
                            AnalyticsCore.checkNotNull(valueLogger);
                            // The parameter name is passed through the name helper before it is
                            // written to the sensitive-data warning log.
                            String sanitize = core.nameHelper.sanitize(next);
                            valueLogger.warnSensitiveLogger.log(sanitize, "Param value can't be null");
                        }
                        it.remove();
                    }
                    paramHolder = new ParamHolder(paramsCopy);
                } else {
                    paramHolder = new ParamHolder(new Bundle());
                }
                // Every surviving key becomes one encoded name/value pair in the builder, and the
                // builder's timestamp is fixed at 0.
                EventEncoder eventEncoder = owner.first.encoder;
                ConsentManager.ensureInitialized(eventEncoder);
                EventBuilder eventBuilder = new EventBuilder();
                eventBuilder.reset();
                eventBuilder.timestamp = 0L;
                for (String key : paramHolder.settings.keySet()) {
                    ValuePairBuilder pairBuilder = ValuePairBuilderFactory.create();
                    pairBuilder.setStringField(key);
                    Object value = paramHolder.settings.get(key);
                    Checks.checkNotNull(value);
                    eventEncoder.encode(pairBuilder, value);
                    eventBuilder.add(pairBuilder);
                }
                // The byte size is logged before the insert, so the log records the attempted size
                // whether or not the write succeeds.
                byte[] byteArray = eventBuilder.toBytes();
                AnalyticsLogger saveLogger = core.logger;
                AnalyticsCore.checkNotNull(saveLogger);
                String sanitizeId = core.nameHelper.sanitizeId(str);
                Integer valueOf = Integer.valueOf(byteArray.length);
                saveLogger.verboseLogger.log(sanitizeId, "Saving default event parameters, appId, data size", valueOf);
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", str);
                contentValues.put("parameters", byteArray);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // conflicts with the new one is replaced. A return of -1 and an
                    // SQLiteException are both only logged, with the app id passed through redact.
                    if (storage.database().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                        AnalyticsLogger insertLogger = core.logger;
                        AnalyticsCore.checkNotNull(insertLogger);
                        insertLogger.errorLogger.log(AnalyticsLogger.redact(str), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException e2) {
                    AnalyticsLogger errorLogger = core.logger;
                    AnalyticsCore.checkNotNull(errorLogger);
                    StringHolder redactHolder = AnalyticsLogger.redact(str);
                    errorLogger.errorLogger.log(redactHolder, "Error storing default event parameters. appId", e2);
                }
                return;
            }
            // Applies a conditional property change: a null value clears the property, and
            // anything else sets it.
            case 11: {
                ConsentOwner owner2 = (ConsentOwner) this.third;
                owner2.first.open();
                PropertyParcel propertyParcel = (PropertyParcel) this.first;
                // open() is called on the manager before either branch.
                if (propertyParcel.first.getValue() == null) {
                    owner2.first.clearProperty(propertyParcel, (ConditionalPropertyInfo) this.second);
                    return;
                } else {
                    owner2.first.setProperty(propertyParcel, (ConditionalPropertyInfo) this.second);
                    return;
                }
            }
            // Logs an event, first running it through an event editor registered for the app if
            // there is one.
            case 12: {
                ConsentOwner owner3 = (ConsentOwner) this.third;
                EventParcel eventParcel = (EventParcel) this.first;
                // A _cmp event whose _cis parameter is referrer broadcast or referrer API is
                // renamed to _cmpx, keeping its parameters, origin and timestamp, before any
                // further handling.
                if ("_cmp".equals(eventParcel.name)) {
                    ParamHolder paramHolder5 = eventParcel.params;
                    if (paramHolder5 != null && paramHolder5.settings.size() != 0) {
                        String string = paramHolder5.settings.getString("_cis");
                        if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                            owner3.first.logger().debugLogger.log(eventParcel.toString(), "Event has been filtered ");
                            eventParcel = new EventParcel("_cmpx", eventParcel.params, eventParcel.origin, eventParcel.timestamp);
                        }
                    }
                }
                String eventName = eventParcel.name;
                ConditionalPropertyInfo propertyInfo = (ConditionalPropertyInfo) this.second;
                ConsentManager consentManager = owner3.first;
                EvaluatorRegistry registry = consentManager.propertyListHolder;
                EventEncoder eventEncoder2 = consentManager.encoder;
                ConsentManager.ensureInitialized(registry);
                // If no config is registered for the app name, or none is loaded for it, the event
                // falls through to the plain dispatch at the end of this case.
                if (registry.contains(propertyInfo.name)) {
                    String appName = propertyInfo.name;
                    consentManager.logger().verboseLogger.log(appName, "EES config found for");
                    EvaluatorRegistry registry2 = consentManager.propertyListHolder;
                    ConsentManager.ensureInitialized(registry2);
                    ServiceDelegateHolder evaluator = !TextUtils.isEmpty(appName) ? (ServiceDelegateHolder) registry2.rules.get(appName) : null;
                    if (evaluator != null) {
                        EvaluationState state = null;
                        boolean applied = false;
                        // The event's parameters are converted to a map and its name is mapped to
                        // the editor's naming, keeping the original name when no mapping exists. A
                        // WrappedException leaves applied false.
                        try {
                            state = evaluator.callback;
                            ConsentManager.ensureInitialized(eventEncoder2);
                            HashMap map = EventEncoder.toMap(eventParcel.params.toBundle(), true);
                            String mappedName = Checks.mapName(eventName, EventNames.fromNames, EventNames.toNames);
                            String snapshotName = mappedName == null ? eventName : mappedName;
                            applied = evaluator.apply(new EventSnapshot(snapshotName, eventParcel.timestamp, map));
                        } catch (WrappedException ex) {
                            consentManager.logger().errorLogger.log(propertyInfo.value, "EES error. appId, eventName", eventName);
                        }
                        // If the editor did not apply, the event is dispatched unchanged.
                        if (!applied) {
                            consentManager.logger().verboseLogger.log(eventName, "EES was not applied to event");
                            ConsentManager manager = owner3.first;
                            manager.open();
                            manager.dispatch(eventParcel, propertyInfo);
                            return;
                        }
                        EvaluationState currentState = evaluator.callback;
                        // The edited snapshot replaces the event only when it differs from the
                        // original snapshot; otherwise the original parcel is dispatched as is.
                        if (!((EventSnapshot) currentState.current).equals((EventSnapshot) currentState.original)) {
                            consentManager.logger().verboseLogger.log(eventName, "EES edited event");
                            ConsentManager.ensureInitialized(eventEncoder2);
                            eventParcel = EventEncoder.toEvent((EventSnapshot) state.current);
                        }
                        ConsentManager editedManager = owner3.first;
                        editedManager.open();
                        editedManager.dispatch(eventParcel, propertyInfo);
                        // Events created by the editor are dispatched after the main event, in
                        // list order, under the same property info.
                        if (!((List) evaluator.callback.created).isEmpty()) {
                            for (EventSnapshot snapshot : (List<EventSnapshot>) state.created) {
                                consentManager.logger().verboseLogger.log(snapshot.name, "EES logging created event");
                                ConsentManager.ensureInitialized(eventEncoder2);
                                EventParcel createdEvent = EventEncoder.toEvent(snapshot);
                                ConsentManager createdManager = owner3.first;
                                createdManager.open();
                                createdManager.dispatch(createdEvent, propertyInfo);
                            }
                        }
                        return;
                    }
                    consentManager.logger().verboseLogger.log(appName, "EES not loaded for");
                }
                ConsentManager defaultManager = owner3.first;
                defaultManager.open();
                defaultManager.dispatch(eventParcel, propertyInfo);
                return;
            }
            // Dispatches the event in first with the string in second, without running the editor
            // step of case 12.
            case 13: {
                ConsentOwner owner4 = (ConsentOwner) this.third;
                owner4.first.open();
                owner4.first.dispatchRaw((EventParcel) this.first, (String) this.second);
                return;
            }
            // Same clear-or-set rule as case 11, applied to a flag: a null value clears it, and
            // anything else sets it.
            case 14: {
                ConsentOwner owner5 = (ConsentOwner) this.third;
                owner5.first.open();
                FlagParcel flagParcel = (FlagParcel) this.first;
                if (flagParcel.getValue() == null) {
                    owner5.first.clearFlag(flagParcel, (ConditionalPropertyInfo) this.second);
                    return;
                } else {
                    owner5.first.setFlag(flagParcel, (ConditionalPropertyInfo) this.second);
                    return;
                }
            }
            case 15:
                AppInstanceIdRunnable();
                return;
            // Same consent and fetch steps as AppInstanceIdRunnable, but the id goes to the
            // receiver in second instead of a shared reference.
            case 16: {
                // Starts null, so a missing api, denied consent or RemoteException all deliver
                // null to the receiver.
                String appInstanceId = null;
                try {
                    SessionStore sessionStore = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).sessionStore;
                    AnalyticsCore.checkInitialized(sessionStore);
                    if (sessionStore.consent().isGranted(ConsentKey.ANALYTICS_STORAGE)) {
                        AnalyticsBridge bridge = (AnalyticsBridge) this.third;
                        ConditionalPropertiesApi api = bridge.api;
                        if (api == null) {
                            AnalyticsLogger apiLogger = ((AnalyticsCore) bridge.first).logger;
                            AnalyticsCore.checkNotNull(apiLogger);
                            apiLogger.errorLogger.log("Failed to get app instance id");
                        } else {
                            Checks.checkNotNull((ConditionalPropertyInfo) this.first);
                            appInstanceId = api.getAppInstanceId((ConditionalPropertyInfo) this.first);
                            if (appInstanceId != null) {
                                AnalyticsCore2 idCore = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).analyticsCore2;
                                AnalyticsCore.checkActive(idCore);
                                idCore.idHolder.set(appInstanceId);
                                SessionStore idStore = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).sessionStore;
                                AnalyticsCore.checkInitialized(idStore);
                                idStore.storage.putString(appInstanceId);
                            }
                            ((AnalyticsBridge) this.third).startSession();
                        }
                    } else {
                        AnalyticsLogger consentLogger = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).logger;
                        AnalyticsCore.checkNotNull(consentLogger);
                        consentLogger.infoLogger.log("Analytics storage consent denied; will not get app instance id");
                        AnalyticsCore2 deniedCore = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).analyticsCore2;
                        AnalyticsCore.checkActive(deniedCore);
                        deniedCore.idHolder.set(null);
                        SessionStore deniedStore = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).sessionStore;
                        AnalyticsCore.checkInitialized(deniedStore);
                        deniedStore.storage.putString(null);
                    }
                } catch (RemoteException e3) {
                    AnalyticsLogger remoteLogger = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).logger;
                    AnalyticsCore.checkNotNull(remoteLogger);
                    remoteLogger.errorLogger.log(e3, "Failed to get app instance id");
                } finally {
                    // Runs in finally, so the receiver is called exactly once on every path,
                    // including after a RemoteException.
                    ConditionalPropertyList conditionalPropertyList = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).propertyList;
                    AnalyticsCore.checkInitialized(conditionalPropertyList);
                    conditionalPropertyList.dispatchId(appInstanceId, (IdReceiver) this.second);
                }
                return;
            }
            // Sends the default event parameters in second to the bound service. With no api
            // bound, or on a RemoteException, the failure is only logged and nothing is retried.
            case 17: {
                ConditionalPropertiesApi api2 = ((AnalyticsBridge) this.third).api;
                if (api2 == null) {
                    AnalyticsLogger sendLogger = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).logger;
                    AnalyticsCore.checkNotNull(sendLogger);
                    sendLogger.errorLogger.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    Checks.checkNotNull((ConditionalPropertyInfo) this.first);
                    api2.setDefaultEventParameters((Bundle) this.second, (ConditionalPropertyInfo) this.first);
                    return;
                } catch (RemoteException e4) {
                    AnalyticsLogger failLogger = ((AnalyticsCore) ((AnalyticsBridge) this.third).first).logger;
                    AnalyticsCore.checkNotNull(failLogger);
                    failLogger.errorLogger.log(e4, "Failed to send default event parameters to service");
                    return;
                }
            }
            // Logs that the last upload finished and tells the service delegate the job is done,
            // passing the original JobParameters.
            case 18: {
                ServiceLifecycleHandler measurementService = (ServiceLifecycleHandler) this.first;
                AnalyticsLogger jobLogger = (AnalyticsLogger) this.second;
                JobParameters jobParameters = (JobParameters) this.third;
                jobLogger.verboseLogger.log("AppMeasurementJobService processed last upload request.");
                ((ServiceDelegate) measurementService.context).onJobDone(jobParameters);
                return;
            }
            // One animation frame of a header fling, re-posted to the view until the scroller
            // finishes.
            case 19: {
                View view = (View) this.second;
                if (view != null) {
                    FlingHeaderBehavior headerBehavior = (FlingHeaderBehavior) this.third;
                    OverScroller scroller = headerBehavior.scroller;
                    if (scroller != null) {
                        // computeScrollOffset() stays true while the fling is moving. Each frame
                        // applies the scroller's current Y to the header, then posts this same
                        // task for the next frame.
                        boolean computeScrollOffset = scroller.computeScrollOffset();
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.first;
                        if (computeScrollOffset) {
                            headerBehavior.applyOffset(coordinatorLayout, view, headerBehavior.scroller.getCurrY());
                            view.postOnAnimation(this);
                            return;
                        }
                        // When the fling ends, the header settles. A null view or scroller ends
                        // the loop silently.
                        // Snapping to a child edge and finding the first scrolling child are private to
                        // AppBarLayout.BaseBehavior in material 1.2.1: the nearest public step only sets the
                        // lift-on-scroll state, from the bar's lift target view.
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        if (appBarLayout.isLiftOnScroll()) {
                            View liftTarget = coordinatorLayout.findViewById(appBarLayout.getLiftOnScrollTargetViewId());
                            // The bar counts as lifted when its target can still scroll toward the
                            // top (canScrollVertically(-1)) or has a positive scrollY. With no
                            // target view it is set unlifted.
                            appBarLayout.setLifted(liftTarget != null && (liftTarget.canScrollVertically(-1) || liftTarget.getScrollY() > 0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Sends one report, then blocks this thread for a backoff delay before returning.
            case 20: {
                TransportTask transportTask = (TransportTask) this.third;
                ReportPayload crashlyticsReportWithSessionId = (ReportPayload) this.first;
                transportTask.sendReport(crashlyticsReportWithSessionId, (TaskCompletionHelper) this.second);
                ((AtomicInteger) transportTask.counter.second).set(0);
                // The delay is (60000 / kind) ms times second raised to retryExponent(), capped at
                // 3600000 ms (one hour). Example: kind 10, second 2, exponent 3 gives 6000 × 8 =
                // 48000 ms, logged as 48.00 s.
                double interval = 60000.0d / transportTask.kind;
                double exponent = transportTask.retryExponent();
                double min = Math.min(3600000.0d, Math.pow(transportTask.second, exponent) * interval);
                // Locale.US keeps a dot as the decimal separator in the log text, whatever the
                // device locale.
                String format = String.format(Locale.US, "%.2f", Double.valueOf(min / 1000.0d));
                StringBuilder sb = new StringBuilder("Delay for: ");
                sb.append(format);
                sb.append(" s for report: ");
                sb.append(crashlyticsReportWithSessionId.reportId);
                String msg = sb.toString();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", msg, null);
                }
                try {
                    // Thread.sleep blocks whichever thread runs this task, so it must not run on
                    // the main thread. An interrupt ends the wait early without restoring the
                    // interrupt flag.
                    Thread.sleep((long) min);
                    return;
                } catch (InterruptedException unused5) {
                    return;
                }
            }
            case 21: {
                View target = (View) this.second;
                GameDragListener gameDragListener = (GameDragListener) this.third;
                // Shows the dragged item again only when the drop was rejected and landed on a target
                // whose tag differs.
                if (!gameDragListener.isDragRejected((DragEvent) this.first) || ((FarmvsjungleActivity) gameDragListener.host).draggedItem.getTag().equals(target.getTag())) {
                    return;
                }
                ((FarmvsjungleActivity) gameDragListener.host).draggedItem.setVisibility(View.VISIBLE);
                return;
            }
            // Stops the frame animation and shows the penguin's first image again.
            case 22:
                ((AnimationDrawable) this.first).stop();
                ((ImageView) this.second).setImageResource(R.drawable.fish_sorting_penguin_1);
                return;
            // Handles a missed item in the fish game: it moves the item, plays a sound unless
            // paused, shows the back button, counts the miss, and plays the penguin animation.
            case 23: {
                // Both arguments are derived from the screen height. Example: 1920 gives 1920 −
                // 640 + 100 = 1380 and 1920 / 8 = 240.
                int height = ((FishTrashGameActivity) this.third).screenHeight;
                ((FishTrashGameActivity) this.third).animateMove((ImageView) this.first, (height - (height / 3)) + 100, height / 8);
                if (!((FishTrashGameActivity) this.third).isPaused) {
                    ((FishTrashGameActivity) this.third).soundPlayer.playSound(R.raw.random_anim_boing);
                }
                ((FishTrashGameActivity) this.third).backBtn.setVisibility(View.VISIBLE);
                ((FishTrashGameActivity) this.third).missCount++;
                FishTrashGameActivity fishTrashGameActivity = (FishTrashGameActivity) this.third;
                fishTrashGameActivity.playPenguinHappyAnim(fishTrashGameActivity.penguinView);
                return;
            }
            // Unlike case 21, failure is judged by DragEvent.getResult(): the dragged item is
            // shown again only when the drop failed and the target's tag differs.
            case 24: {
                View target = (View) this.second;
                GameDragListener gameDragListener2 = (GameDragListener) this.third;
                if (((DragEvent) this.first).getResult() || ((FishTrashGameActivity) gameDragListener2.host).draggedItem.getTag().equals(target.getTag())) {
                    return;
                }
                ((FishTrashGameActivity) gameDragListener2.host).draggedItem.setVisibility(View.VISIBLE);
                return;
            }
            // Plays a sound, then schedules a kind 23 StageDelayedTask one second (1000 ms) later
            // on the activity's handler.
            case 25:
                ((MagicHatActivity) this.third).soundPlayer.playSound(R.raw.drag_right);
                ((MagicHatActivity) this.third).handler.postDelayed(new StageDelayedTask(this, 23), 1000L);
                return;
            // Stops the animation and resets the image to the first resource of the first pair, so
            // hatPairs must not be empty.
            case 26:
                ((AnimationDrawable) this.first).stop();
                ((ImageView) this.second).setImageResource(((Pair2) ((CupCakeGameActivity) this.third).hatPairs.get(0)).first);
                return;
            // Shows the selected view again when the drop failed and the target's tag differs from
            // the view's tag.
            case 27: {
                View target = (View) this.second;
                GameDragListener gameDragListener3 = (GameDragListener) this.third;
                if (((DragEvent) this.first).getResult() || ((CupCakeGameActivity) gameDragListener3.host).selectedView.getTag().equals(target.getTag())) {
                    return;
                }
                ((CupCakeGameActivity) gameDragListener3.host).selectedView.setVisibility(View.VISIBLE);
                return;
            }
            // Same rule for the colour-matching game, applied to its placeholder view.
            case 28: {
                View target = (View) this.second;
                GameDragListener gameDragListener4 = (GameDragListener) this.third;
                if (((DragEvent) this.first).getResult() || ((ObjectColorMatchingActivity) gameDragListener4.host).placeholderView.getTag().equals(target.getTag())) {
                    return;
                }
                ((ObjectColorMatchingActivity) gameDragListener4.host).placeholderView.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                View target = (View) this.second;
                GameDragListener gameDragListener5 = (GameDragListener) this.third;
                // Tags are compared as trimmed strings. With no dragged card the hint is never shown.
                if (!gameDragListener5.isDragRejected((DragEvent) this.first) || ((FruitTruckActivity) gameDragListener5.host).draggedCard == null || ((FruitTruckActivity) gameDragListener5.host).draggedCard.getTag().toString().trim().equals(target.getTag().toString().trim())) {
                    return;
                }
                ((FruitTruckActivity) gameDragListener5.host).hint.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /**
     * Fills the settings store from the shared preferences file named admob, keeping each current
     * field value as the default when a key is missing.
     */
    private final void loadSettings() {
        SettingsStore settingsStore = (SettingsStore) this.first;
        Context context = (Context) this.second;
        // NetworkSecurityPolicy only exists from API 23, so the cleartext check is skipped below
        // that level.
        boolean cleartextCheckAvailable = true;
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Everything, including loadExtras(), runs under the store's lock, so code that takes the
        // same lock sees the prefs, editor and loaded values as one update.
        synchronized (settingsStore.lock) {
            settingsStore.prefs = sharedPreferences;
            settingsStore.editor = edit;
            if (Build.VERSION.SDK_INT < 23) {
                cleartextCheckAvailable = false;
            }
            if (cleartextCheckAvailable) {
                ViewAndSystemUtils.checkCleartextTraffic(NetworkSecurityPolicy.getInstance());
            }
            // Each read passes the field's current value as the default, so a key absent from the
            // file leaves that field unchanged.
            settingsStore.useHttps = settingsStore.prefs.getBoolean("use_https", settingsStore.useHttps);
            settingsStore.contentUrlOptedOut = settingsStore.prefs.getBoolean("content_url_opted_out", settingsStore.contentUrlOptedOut);
            settingsStore.contentUrlHashes = settingsStore.prefs.getString("content_url_hashes", settingsStore.contentUrlHashes);
            settingsStore.gadIdless = settingsStore.prefs.getBoolean("gad_idless", settingsStore.gadIdless);
            settingsStore.contentVerticalOptedOut = settingsStore.prefs.getBoolean("content_vertical_opted_out", settingsStore.contentVerticalOptedOut);
            settingsStore.contentVerticalHashes = settingsStore.prefs.getString("content_vertical_hashes", settingsStore.contentVerticalHashes);
            settingsStore.versionCode = settingsStore.prefs.getInt("version_code", settingsStore.versionCode);
            // The app settings object is rebuilt from the stored JSON and its last-update time,
            // each defaulting to the current object's own values.
            String settingsJson = settingsStore.prefs.getString("app_settings_json", settingsStore.appSettings.zzc());
            long lastUpdate = settingsStore.prefs.getLong("app_settings_last_update_ms", settingsStore.appSettings.zza());
            settingsStore.appSettings = new zzcel(settingsJson, lastUpdate);
            settingsStore.lastBackgroundTime = settingsStore.prefs.getLong("app_last_background_time_ms", settingsStore.lastBackgroundTime);
            settingsStore.requestInSessionCount = settingsStore.prefs.getInt("request_in_session_count", settingsStore.requestInSessionCount);
            settingsStore.firstAdRequestTime = settingsStore.prefs.getLong("first_ad_req_time_ms", settingsStore.firstAdRequestTime);
            settingsStore.neverPoolSlots = settingsStore.prefs.getStringSet("never_pool_slots", settingsStore.neverPoolSlots);
            settingsStore.displayCutout = settingsStore.prefs.getString("display_cutout", settingsStore.displayCutout);
            settingsStore.appMeasurementNpa = settingsStore.prefs.getInt("app_measurement_npa", settingsStore.appMeasurementNpa);
            settingsStore.sdAppMeasureNpa = settingsStore.prefs.getInt("sd_app_measure_npa", settingsStore.sdAppMeasureNpa);
            settingsStore.sdAppMeasureNpaTs = settingsStore.prefs.getLong("sd_app_measure_npa_ts", settingsStore.sdAppMeasureNpaTs);
            settingsStore.inspectorInfo = settingsStore.prefs.getString("inspector_info", settingsStore.inspectorInfo);
            settingsStore.linkedDevice = settingsStore.prefs.getBoolean("linked_device", settingsStore.linkedDevice);
            settingsStore.linkedAdUnit = settingsStore.prefs.getString("linked_ad_unit", settingsStore.linkedAdUnit);
            settingsStore.gdprApplies = settingsStore.prefs.getString("IABTCF_gdprApplies", settingsStore.gdprApplies);
            settingsStore.purposeConsents = settingsStore.prefs.getString("IABTCF_PurposeConsents", settingsStore.purposeConsents);
            settingsStore.tcString = settingsStore.prefs.getString("IABTCF_TCString", settingsStore.tcString);
            settingsStore.hasConsentForCookies = settingsStore.prefs.getInt("gad_has_consent_for_cookies", settingsStore.hasConsentForCookies);
            // Missing native advanced settings parse as the empty object {}. Malformed JSON is
            // logged and leaves the previous value in place.
            try {
                settingsStore.nativeAdvancedSettings = new JSONObject(settingsStore.prefs.getString("native_advanced_settings", "{}"));
            } catch (JSONException e) {
                zzcfi.zzk("Could not convert native advanced settings to json object", e);
            }
            // Runs last, after every field above has been loaded.
            settingsStore.loadExtras();
        }
    }
}
