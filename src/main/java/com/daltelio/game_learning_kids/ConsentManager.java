package com.daltelio.game_learning_kids;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The measurement service of the app: it keeps the consent of each package and the app data of
 * each app, takes the events and properties dispatched to it, and runs the work queued before it
 * started. Its upload components are set up by the start-up task.
 */
public class ConsentManager implements ComponentFactory {
    public final AnalyticsCore config;
    public final AnalyticsCore analyticsCore;
    public Object consentKey;
    public EventEncoder encoder;
    public EvaluatorRegistry propertyListHolder;
    public DataStore storage;
    public ConsentListener listener;
    public StorageService storageService;
    public IdStore idStore;
    public StateNode stateNode;
    public ProtoUtil protoUtil;
    public UploadAlarm uploadAlarm;
    public FlagListener flagListener;
    public List pendingRunnables;
    public int initCountA;
    public int initCountB;
    public boolean initialized;
    public boolean started;
    public final Map<String, AnalyticsEvent> consents = new HashMap<>();
    public final Map<String, ConditionalPropertyInfo> apps = new HashMap<>();
    public final Map<String, List<EventParcel>> events = new HashMap<>();
    public final List<MeasurementCallback> pendingRequests = new ArrayList<>();
    /** The user properties set for each app, by app id and property name. */
    public final Map<String, Map<String, Object>> userProperties = new HashMap<>();

    public ConsentManager(AnalyticsCore core) {
        this.config = core;
        this.analyticsCore = core;
        this.storage = core.dataStore;
        this.encoder = EventEncoder.INSTANCE;
        this.propertyListHolder = new EvaluatorRegistry();
    }

    /** A component of the service must have been created. */
    public static void checkNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    /** A component of the service must have been created and initialized. */
    public static void ensureInitialized(Object component) {
        checkNotNull(component);
        if (component instanceof InitializableBase && !((InitializableBase) component).initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    /** The component is in use from now on; it must exist. */
    public static void register(Object component) {
        checkNotNull(component);
    }

    public final AnalyticsCore getAnalyticsCore() {
        return this.analyticsCore;
    }

    public final AnalyticsWorker getAnalytics() {
        return this.analyticsCore.worker;
    }

    public final FlagChecker getFlagChecker() {
        return this.analyticsCore.flagChecker;
    }

    @Override
    public final AnalyticsLogger getLogger() {
        return this.analyticsCore.logger;
    }

    public final AnalyticsLogger logger() {
        return getLogger();
    }

    /** The wall clock the upload components time their work by. */
    public final Clock clock = new Clock(1);

    @Override
    public final Clock getClock() {
        return this.clock;
    }

    @Override
    public final DataStore getStore() {
        return this.storage;
    }

    /** The service must have been set up before it takes work. */
    public final void init() {
        if (!this.initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public final void open() {
        init();
    }

    /** A query of the stored data needs the service set up first. */
    public final void prepare() {
        init();
    }

    /** Runs the work queued while the service was starting, in the order it was queued. */
    public final void start() {
        this.started = true;
        List queued = this.pendingRunnables;
        if (queued == null) {
            return;
        }
        this.pendingRunnables = null;
        for (Object runnable : queued) {
            ((Runnable) runnable).run();
        }
    }

    public final void stop() {
        this.started = false;
    }

    /** Drops the requests that were waiting for a result. */
    public final void reset() {
        this.pendingRequests.clear();
    }

    @Override
    public final void clearPending() {
        this.pendingRequests.clear();
    }

    @Override
    public final void applyResult(MeasurementCallback request) {
        this.apps.put(request.packageName, request);
    }

    @Override
    public final void finish(MeasurementCallback request) {
        this.pendingRequests.remove(request);
        this.apps.put(request.packageName, request);
    }

    public final void fail(MeasurementCallback request) {
        this.pendingRequests.remove(request);
        getLogger().errorLogger.log(request.packageName, "Failed measurement request. appId");
    }

    @Override
    public final AnalyticsEvent getConsent(String packageName) {
        AnalyticsEvent consent = this.consents.get(packageName);
        return consent == null ? AnalyticsEvent.fromPayload(null) : consent;
    }

    @Override
    public final void saveConsent(String packageName, AnalyticsEvent consent) {
        this.consents.put(packageName, consent);
    }

    public final ConditionalPropertyInfo findInfo(String appId) {
        return this.apps.get(appId);
    }

    /** The app's data is in use again: it is kept under its app id. */
    public final void applyInfo(Object provider, ConditionalPropertyInfo info) {
        this.apps.put(info.name, info);
    }

    /** The app's data is gone: it is dropped together with its events. */
    public final void removeInfo(Object provider, ConditionalPropertyInfo info) {
        this.apps.remove(info.name);
        this.events.remove(info.name);
    }

    /** Keeps the event for the app it belongs to. */
    public final void dispatch(EventParcel event, ConditionalPropertyInfo info) {
        dispatchRaw(event, info.name);
    }

    public final void dispatchRaw(EventParcel event, String appId) {
        List<EventParcel> list = this.events.get(appId);
        if (list == null) {
            list = new ArrayList<>();
            this.events.put(appId, list);
        }
        list.add(event);
    }

    /** Sets a user property of the app. */
    public final void setFlag(FlagParcel flag, ConditionalPropertyInfo info) {
        Map<String, Object> properties = this.userProperties.get(info.name);
        if (properties == null) {
            properties = new HashMap<>();
            this.userProperties.put(info.name, properties);
        }
        properties.put(flag.name, flag.getValue());
    }

    /** Removes a user property of the app. */
    public final void clearFlag(FlagParcel flag, ConditionalPropertyInfo info) {
        Map<String, Object> properties = this.userProperties.get(info.name);
        if (properties != null) {
            properties.remove(flag.name);
        }
    }

    /** A conditional user property sets the property it carries. */
    public final void setProperty(PropertyParcel property, ConditionalPropertyInfo info) {
        setFlag(property.first, info);
    }

    public final void clearProperty(PropertyParcel property, ConditionalPropertyInfo info) {
        clearFlag(property.first, info);
    }

    /** The network answer of an upload for the app; failures are logged. */
    @Override
    public final void logMessage(String appId, int status, Throwable error, byte[] response, Map headers) {
        if (error != null || status < 200 || status >= 300) {
            Log.w("FA", "Network upload failed. appId " + appId + ", status " + status, error);
        }
    }
}
