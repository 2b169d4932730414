/*
 * Holds one process-wide core, built lazily by getInstance with double-checked locking on the
 * class. The constructor fixes only the contexts, the clock and the start time; every component
 * field starts null and is assigned from outside. The accessors return a component only after
 * checking it, so reading one before it is stored throws IllegalStateException. The many static
 * check methods all delegate to checkNotNull or checkInitialized. The enable switches read an
 * unset Boolean as on.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The measurement service's core: one per process (getInstance), holding the context, the clock
 * and every component of the service, which the initialization task (TaskDispatcher) creates and
 * stores here. Components reach each other through it, and check a component before use with the
 * static checks below: a missing component is "not created", one whose initialization has not run
 * is "not initialized".
 */
public final class AnalyticsCore {
    /**
     * Volatile is needed so that a thread passing the unsynchronized null test sees a fully
     * constructed core.
     */
    public static volatile AnalyticsCore instance;

    public final Context context;
    public final Context appContext;
    /**
     * Field initializers run before the constructor body, so the clock is already set when
     * startTime reads it.
     */
    public final Clock clock = DefaultClock.getInstance();
    public final long startTime;

    // ---- counters of the components' creation and initialization ----
    public int pendingInitCount;
    public final AtomicInteger initCounter = new AtomicInteger();
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public final AtomicInteger initCountA = new AtomicInteger();
    public int initCountSnapshot;
    public boolean initialized;

    // ---- components ----
    public AnalyticsLogger logger;
    /** Renders event, parameter and id names for the log. */
    public AnalyticsLogger nameHelper;
    public EventLogger eventLogger;
    /** The persisted state of the session; store, localStore and persistedConfig are the same. */
    public SessionStore sessionStore;
    public SessionStore store;
    public SessionStore localStore;
    public SessionStore persistedConfig;
    public SessionScheduler sessionCore;
    /** The configuration flags; config, flagProvider and remoteConfig are the same. */
    public FlagChecker flagChecker;
    public FlagChecker config;
    public FlagChecker flagProvider;
    public FlagChecker remoteConfig;
    public ActionExecutor executor;
    public ActionExecutor actionExecutor;
    public ActionExecutor actionExecutor2;
    public TaskScheduler scheduler;
    public TaskRunner taskRunner;
    public MainThreadScheduler mainThreadScheduler;
    public AnalyticsCore2 analyticsCore2;
    public AnalyticsCore2 recorder;
    public ConditionalPropertyList propertyList;
    public ComponentChecks componentChecks;
    public ComponentChecks conditionalProperties;
    public AnalyticsWorker worker;
    public AnalyticsBridge bridge;
    public Dispatcher timeZoneCache;
    public ServiceStarter serviceStarter;
    public AdExposureTracker adExposureTracker;
    public ServiceClient serviceClient;
    public DataStore dataStore;
    public RequestHandle analyticsHandle;
    public ScopedComponent environment;
    public Object sessionTimer;
    public Object guard;

    public String customTag;
    public String analyticsTag;
    public String debugAppId;
    /**
     * Null means never set, which isEnabled treats as enabled.
     */
    public Boolean enabledFlag;
    /**
     * Null means never set, which isCollectionEnabled treats as enabled.
     */
    public Boolean dataCollectionEnabled;

    public AnalyticsCore(Context context) {
        this.context = context;
        Context app = context.getApplicationContext();
        // If getApplicationContext returns null, the given context is used, so appContext is never
        // null when context is not.
        this.appContext = app != null ? app : context;
        this.startTime = clock.currentTimeMillis();
    }

    /** The process's core, created on first use. */
    public static AnalyticsCore getInstance(Context context, Object initParams, Long initTime) {
        // The first call fixes the instance. Later calls return it unchanged, even with a
        // different context, and initParams and initTime play no part here.
        if (instance == null) {
            synchronized (AnalyticsCore.class) {
                if (instance == null) {
                    instance = new AnalyticsCore(context);
                }
            }
        }
        return instance;
    }

    // ---- state ----

    /** Collection runs unless it was turned off. */
    public boolean isEnabled() {
        // Null gives true, TRUE gives true, and only an explicit FALSE gives false.
        return enabledFlag == null || enabledFlag;
    }

    public boolean isAnalyticsEnabled() {
        return isEnabled();
    }

    public boolean isCollectionEnabled() {
        return dataCollectionEnabled == null || dataCollectionEnabled;
    }

    // ---- accessors of the components (checked) ----

    public SessionScheduler flushSession() {
        // Despite the name, nothing is flushed: it returns sessionCore after the null check and
        // throws if it was not stored yet.
        checkNotNull(sessionCore);
        return sessionCore;
    }

    public ServiceStarter getServiceStarter() {
        checkNotNull(serviceStarter);
        return serviceStarter;
    }

    public AdExposureTracker getAdExposureTracker() {
        checkNotNull(adExposureTracker);
        return adExposureTracker;
    }

    public AdExposureTracker getExposureTracker() {
        // Same check and result as getAdExposureTracker.
        return getAdExposureTracker();
    }

    public AnalyticsBridge getBridge() {
        checkNotNull(bridge);
        return bridge;
    }

    public AnalyticsBridge getAnalyticsBridge() {
        return getBridge();
    }

    public ServiceClient getServiceClient() {
        checkNotNull(serviceClient);
        return serviceClient;
    }

    public DataStore getDataStore() {
        checkNotNull(dataStore);
        return dataStore;
    }

    /** The app's measurement settings (its ids and flags). */
    public FlagChecker getSettings() {
        // Only the config field is checked and returned; flagChecker, flagProvider and
        // remoteConfig are separate fields and are not looked at here.
        checkNotNull(config);
        return config;
    }

    public Dispatcher getTimeZoneCache() {
        // This is the one accessor that uses checkInitialized, so a cache that is created but not
        // yet initialized also throws.
        checkInitialized(timeZoneCache);
        return timeZoneCache;
    }

    // ---- checks ----

    /** A component must have been created. */
    public static void checkNotNull(Object component) {
        // Thrown for every null, before any initialized flag can be read.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** A component must have been created and initialized. */
    public static void checkInitialized(Object component) {
        checkNotNull(component);
        // Ready defaults to true, so an object of any other type passes once it is non-null. The
        // instanceof order matters for a class extending more than one of these:
        // InitializableComponent2 is tested first.
        boolean ready = true;
        if (component instanceof InitializableComponent2) {
            ready = ((InitializableComponent2) component).initialized;
        } else if (component instanceof InitializableComponent) {
            ready = ((InitializableComponent) component).initialized;
        } else if (component instanceof ScopedComponent) {
            ready = ((ScopedComponent) component).initialized;
        }
        if (!ready) {
            // For example, an InitializableComponent whose initialized is false throws with its
            // class in the message.
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    /**
     * From here to checkLoggerInitialized, each method delegates to checkInitialized unchanged;
     * only the names differ.
     */
    public static void checkInit(Object component) {
        checkInitialized(component);
    }

    public static void assertInit(Object component) {
        checkInitialized(component);
    }

    public static void assertComponentInit(Object component) {
        checkInitialized(component);
    }

    public static void assertServiceInit(Object component) {
        checkInitialized(component);
    }

    public static void ensureInitialized(Object component) {
        checkInitialized(component);
    }

    public static void ensureLogger(Object component) {
        checkInitialized(component);
    }

    public static void ensureLoggerReady(Object component) {
        checkInitialized(component);
    }

    public static void ensureProperties(Object component) {
        checkInitialized(component);
    }

    public static void requireStore(Object component) {
        checkInitialized(component);
    }

    public static void requireReady(Object component) {
        checkInitialized(component);
    }

    public static void requireSession(Object component) {
        checkInitialized(component);
    }

    public static void requireLogger(Object component) {
        checkInitialized(component);
    }

    public static void requireComponent(Object component) {
        checkInitialized(component);
    }

    public static void requireQueue(Object component) {
        checkInitialized(component);
    }

    public static void checkActive(Object component) {
        checkInitialized(component);
    }

    public static void checkAvailable(Object component) {
        checkInitialized(component);
    }

    public static void checkLoggerState(Object component) {
        checkInitialized(component);
    }

    public static void checkLoggerInitialized(Object component) {
        checkInitialized(component);
    }

    /**
     * These three check only that the component exists, not that it is initialized, whatever their
     * names suggest.
     */
    public static void checkLoggerNotNull(Object component) {
        checkNotNull(component);
    }

    public static void checkEventLoggerNotNull(Object component) {
        checkNotNull(component);
    }

    public static void checkComponentNotNull(Object component) {
        checkNotNull(component);
    }

    /** The request handle must exist before it is reset. */
    public static void release(Object handle) {
        // Only the null check happens here; nothing is reset by this method.
        checkNotNull(handle);
    }
}
