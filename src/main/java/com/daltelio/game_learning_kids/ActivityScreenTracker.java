/*
 * Tracks which screen each activity shows and turns screen changes into "_vs" analytics events.
 * Entries come from saved state in onActivityCreated, or getScreenForActivity builds and caches
 * them on first lookup. setCurrentScreen shifts the current and previous screens on the calling
 * thread and hands the change to the executor as a ScreenChangeTask. logScreenChange compares the
 * old and new entries, logs an event when they differ, settles the engagement timer through
 * updateScreenTimer and records the new entry as the last tracked one.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public final class ActivityScreenTracker extends InitializableComponent implements AnalyticsComponent {
    public Activity activity;
    /**
     * Maps each activity to its screen entry, so repeated lookups for one activity return the same
     * entry.
     */
    public final ConcurrentHashMap activityScreens;
    public boolean loggingDisabled;
    public final Object lock;
    public volatile boolean screenPending;
    /**
     * When non-null, getScreenForActivity returns this instead of the activity's own entry, though
     * it still creates and caches that entry.
     */
    public volatile CacheEntryInfo2 externalScreen = null;
    /**
     * Newest entry logged with its locked flag set; getLastTrackedScreen(true) falls back to it
     * before any screen is tracked.
     */
    public CacheEntryInfo2 lastAutoScreen = null;
    public volatile CacheEntryInfo2 currentScreen = null;
    public volatile CacheEntryInfo2 previousScreen = null;
    public CacheEntryInfo2 lastTrackedScreen = null;

    public ActivityScreenTracker(AnalyticsCore analyticsCore) {
        super(analyticsCore);
        this.lock = new Object();
        this.screenPending = false;
        this.loggingDisabled = false;
        this.activityScreens = new ConcurrentHashMap();
    }

    /**
     * With isAutomatic false this may return null before the first screen change; with true the
     * fallback may also be null.
     */
    public final CacheEntryInfo2 getLastTrackedScreen(boolean isAutomatic) {
        checkInitialized();
        checkThread();
        if (!isAutomatic) {
            return this.lastTrackedScreen;
        }
        CacheEntryInfo2 entry = this.lastTrackedScreen;
        return entry != null ? entry : this.lastAutoScreen;
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Bundle bundle2;
        // Restores an entry only when analytics is enabled and the saved state holds the nested
        // screen bundle; otherwise getScreenForActivity builds one later.
        if (!((AnalyticsCore) this.analytics).config.isEnabled() || bundle == null || (bundle2 = bundle.getBundle("com.google.app_measurement.screen_service")) == null) {
            return;
        }
        CacheEntryInfo2 entry = new CacheEntryInfo2(bundle2.getString("name"), bundle2.getString("referrer_name"), bundle2.getLong("id"));
        this.activityScreens.put(activity, entry);
    }

    public final CacheEntryInfo2 getScreenForActivity(Activity activity) {
        // ConcurrentHashMap rejects null keys, so the activity must be non-null.
        ArgumentChecks.checkNotNull(activity);
        CacheEntryInfo2 entry = (CacheEntryInfo2) this.activityScreens.get(activity);
        if (entry == null) {
            String screenName = getClassScreenName(activity.getClass());
            ComponentChecks propertyList = ((AnalyticsCore) this.analytics).propertyList;
            AnalyticsCore.requireSession(propertyList);
            long id = propertyList.nextId();
            CacheEntryInfo2 screenEntry = new CacheEntryInfo2(null, screenName, id);
            this.activityScreens.put(activity, screenEntry);
            entry = screenEntry;
        }
        if (this.externalScreen != null) {
            return this.externalScreen;
        }
        return entry;
    }

    public final void setCurrentScreen(Activity activity, CacheEntryInfo2 cacheEntryInfo2, boolean z) {
        CacheEntryInfo2 newScreen;
        // Taken before the fields shift below; with no current screen yet, the previous one serves
        // as the old screen.
        CacheEntryInfo2 oldScreen = this.currentScreen == null ? this.previousScreen : this.currentScreen;
        // An entry without a path is copied, not changed: the copy gets the activity's class-based
        // name (null without an activity) and keeps the entry's other values.
        if (cacheEntryInfo2.path == null) {
            String className = activity != null ? getClassScreenName(activity.getClass()) : null;
            newScreen = new CacheEntryInfo2(cacheEntryInfo2.name, className, cacheEntryInfo2.size, cacheEntryInfo2.locked, cacheEntryInfo2.lastModified);
        } else {
            newScreen = cacheEntryInfo2;
        }
        this.previousScreen = this.currentScreen;
        this.currentScreen = newScreen;
        ((AnalyticsCore) this.analytics).clock.getClass();
        // Taken here rather than inside the task, so the timestamp marks the call, not the moment
        // the executor runs it.
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        ActionExecutor propertyMissingErrorFilter = ((AnalyticsCore) this.analytics).executor;
        AnalyticsCore.requireQueue(propertyMissingErrorFilter);
        propertyMissingErrorFilter.execute(new ScreenChangeTask(this, newScreen, oldScreen, jElapsedRealtime, z));
    }

    public final void logScreenChange(CacheEntryInfo2 newScreenInfo, CacheEntryInfo2 previousScreenInfo, long time, boolean z, Bundle bundle) {
        long lastModified;
        checkThread();
        // A change is any difference in size, path or name, or no previous entry at all; an
        // identical entry logs nothing but still becomes lastTrackedScreen.
        boolean nameChanged = previousScreenInfo == null || newScreenInfo.size != previousScreenInfo.size || !AdsInitializer.equalsSafe(previousScreenInfo.path, newScreenInfo.path) || !AdsInitializer.equalsSafe(previousScreenInfo.name, newScreenInfo.name);
        boolean updateTimer = z && this.lastTrackedScreen != null;
        Object service = this.analytics;
        if (nameChanged) {
            // Copying leaves the caller's bundle without the parameters added below.
            Bundle params = bundle != null ? new Bundle(bundle) : new Bundle();
            ComponentChecks.putEventParams(newScreenInfo, params, true);
            if (previousScreenInfo != null) {
                String screenName = previousScreenInfo.name;
                if (screenName != null) {
                    params.putString("_pn", screenName);
                }
                String className = previousScreenInfo.path;
                if (className != null) {
                    params.putString("_pc", className);
                }
                // "_pi" is written whenever a previous entry exists, while "_pn" and "_pc" are
                // skipped when null.
                params.putLong("_pi", previousScreenInfo.size);
            }
            if (updateTimer) {
                AnalyticsCore core = (AnalyticsCore) service;
                MainThreadScheduler connectTask = core.mainThreadScheduler;
                AnalyticsCore.requireReady(connectTask);
                EngagementTimer taskPending = connectTask.connectTask;
                // Example: lastTimestamp 5000 and time 8000 give a delta of 3000, which is
                // appended. The stored timestamp moves to time even when the delta is zero or
                // negative, and then nothing is appended.
                long delta = time - taskPending.lastTimestamp;
                taskPending.lastTimestamp = time;
                if (delta > 0) {
                    ComponentChecks channels = core.propertyList;
                    AnalyticsCore.requireSession(channels);
                    channels.appendDuration(params, delta);
                }
            }
            AnalyticsCore core2 = (AnalyticsCore) service;
            if (!core2.config.isEnabled()) {
                params.putLong("_mst", 1L);
            }
            String origin = true != newScreenInfo.locked ? "auto" : "app";
            core2.clock.getClass();
            long systemTimeMillis = System.currentTimeMillis();
            // A locked entry with a nonzero lastModified keeps that time; every other case uses
            // the current wall-clock time.
            long time2 = (!newScreenInfo.locked || (lastModified = newScreenInfo.lastModified) == 0) ? systemTimeMillis : lastModified;
            EventLogger analyticsCore2 = core2.eventLogger;
            AnalyticsCore.requireReady(analyticsCore2);
            analyticsCore2.logEvent(time2, params, origin, "_vs");
        }
        if (updateTimer) {
            // Runs before lastTrackedScreen is replaced, so the timer is settled against the
            // screen being left.
            updateScreenTimer(this.lastTrackedScreen, true, time);
        }
        this.lastTrackedScreen = newScreenInfo;
        if (newScreenInfo.locked) {
            this.lastAutoScreen = newScreenInfo;
        }
        ServiceStarter serviceStarter = ((AnalyticsCore) service).getServiceStarter();
        serviceStarter.init();
        serviceStarter.startService();
        serviceStarter.submit(new TaskDispatcher(8, serviceStarter, newScreenInfo));
    }

    /**
     * Ad exposures stop at the current elapsed time before the timer update; the entry's cached
     * flag is cleared only when updateTimer returns true, and a null entry counts as not cached.
     */
    public final void updateScreenTimer(CacheEntryInfo2 nextScreenInfo, boolean stopped, long timeMillis) {
        AnalyticsCore core = (AnalyticsCore) this.analytics;
        AdExposureTracker tracker = core.getAdExposureTracker();
        core.clock.getClass();
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        tracker.stopAllExposures(jElapsedRealtime);
        boolean cached = nextScreenInfo != null && nextScreenInfo.cached;
        MainThreadScheduler connectTask = core.mainThreadScheduler;
        AnalyticsCore.requireReady(connectTask);
        if (connectTask.connectTask.updateTimer(timeMillis, cached, stopped) && nextScreenInfo != null) {
            nextScreenInfo.cached = false;
        }
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    /**
     * Example: "com.example.MainActivity" gives "MainActivity". A class with no canonical name,
     * such as an anonymous class, gives "Activity". A name of only dots splits to an empty array
     * and gives an empty string, and results over 100 characters are cut to 100.
     */
    public final String getClassScreenName(Class cls) {
        String canonicalName = cls.getCanonicalName();
        if (canonicalName == null) {
            return "Activity";
        }
        String[] strArrSplit = canonicalName.split("\\.");
        String name = strArrSplit.length > 0 ? strArrSplit[strArrSplit.length - 1] : "";
        if (name.length() > 100) {
            name = name.substring(0, 100);
        }
        return name;
    }
}
