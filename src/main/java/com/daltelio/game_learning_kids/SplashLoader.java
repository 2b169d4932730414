/*
 * Drives a splash screen. The constructor sets up remote config, posts a 5000 ms timeout task and
 * starts a config fetch. Its listener is a dispatcher built with this loader and the config, and
 * that listener is also registered with a stop callback on a lifecycle fragment of the activity.
 * applyRecord copies selected JSON config values into shared preferences and the settings store.
 * continueLoading opens MainActivity once at least 3000 ms have passed since construction. The
 * timeout and the early-retry task share one handler, which is how continueLoading can cancel the
 * timeout.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashLoader {
    public final Activity activity;
    public final ActionCallback navigator;
    public NotificationHelper settingsStore;
    public Handler handler;
    /**
     * Kept so that continueLoading can cancel it with removeCallbacks.
     */
    public SplashTask timeoutTask;
    public final long startTimeMs;
    /**
     * False until continueLoading first runs.
     */
    public boolean initialized;

    public SplashLoader(Activity activity, ActionCallback resultCallback3) {
        this.activity = activity;
        this.navigator = resultCallback3;
        // Captured before any setup, so the 3000 ms minimum in continueLoading counts from
        // construction, not from when the fetch ends.
        this.startTimeMs = System.currentTimeMillis();

        // Must come before getInstance below, which reads the app this call sets up.
        FirebaseApp.initializeApp(activity);
        this.settingsStore = new NotificationHelper(activity);
        // A no-argument Handler binds to the calling thread's Looper, so the constructor has to
        // run on a thread that has one, such as the main thread.
        this.handler = new Handler();
        this.initialized = false;

        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        Record remoteConfig = ((RemoteConfigComponent) firebaseApp.componentRuntime.get(RemoteConfigComponent.class)).getDefault();

        // Timeout
        timeoutTask = new SplashTask(this, 0);
        // Posted before the fetch starts, so the 5000 ms limit holds however long the fetch takes.
        // Only the immediate branch of continueLoading removes it.
        handler.postDelayed(timeoutTask, 5000);

        long fetchInterval = 3600; // 3600 сек = 1 час

        TimeoutConfig configSettings = new TimeoutConfig();
        configSettings.interval = fetchInterval;
        TimeoutConfig configSettings2 = new TimeoutConfig(configSettings);

        // Runs the install task with the filled-in settings on the config's executor instead of on
        // the calling thread.
        TempData.call( new InstallationTask(1, remoteConfig, configSettings2), remoteConfig.executor);

        ConfigFetcher fetcher = remoteConfig.fetcher;
        FetchMetadata store = fetcher.metadata;
        long defaultInterval = ConfigFetcher.DEFAULT_INTERVAL;
        // Falls back to ConfigFetcher.DEFAULT_INTERVAL when that key has not been stored yet.
        long minFetchInterval = store.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        PendingResultSource task = fetcher.taskSource.get();

        FetchTask fetchTask = new FetchTask(fetcher, minFetchInterval, 2);
        // The fetch is chained after the fetcher's current task on the fetcher's executor, so it
        // starts only after that task finishes.
        PendingResultSource task3 = task.continueWithTask(fetcher.executor, fetchTask).addOnProgressListener(fetcher.executor, new ComponentType(29));


        PendingResultSource hueyTaskTyped1 = task3;

        RecordHandler callback = new RecordHandler(remoteConfig);
        hueyTaskTyped1 = hueyTaskTyped1.addOnProgressListener(remoteConfig.executor, callback);

        TaskDispatcher2 dispatcher = new TaskDispatcher2(9, this, remoteConfig);

        // The same registration object is queued on the task and later tracked by the stop
        // callback, so both refer to one listener.
        TaskListenerAdapter listenerRegistration = new TaskListenerAdapter(SharedInstances.helper, dispatcher);
        hueyTaskTyped1.listenerQueue.add(listenerRegistration);

        ActivityLifecycleHost lifecycleHost;
        // Support-library activities get a fragment from getSupportFragmentManager and all others
        // from the platform FragmentManager. Both branches cache the fragment per activity in a
        // weak map, so later constructions for the same activity skip the fragment lookup.
        if(activity instanceof BaseActivity){
            BaseActivity activity2 = (BaseActivity) activity;

            WeakHashMap fragments = LifecycleFragment.sFragments;
            Reference ref = (WeakReference) fragments.get(activity2);
            // Looks the fragment up again when there is no cache entry or the cached fragment has
            // been garbage collected.
            if (ref == null || (lifecycleHost = (LifecycleFragment) ref.get()) == null) {
                LifecycleFragment resultTyped1;
                try {
                    LifecycleFragment result = (LifecycleFragment) activity2.getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
                    resultTyped1 = result;
                    lifecycleHost = resultTyped1;
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
                }
                // A fragment that is being removed is not reused; a new one is added under the
                // same tag.
                if ((lifecycleHost == null) || (resultTyped1).removing) {
                    resultTyped1 = new LifecycleFragment();
                    lifecycleHost = resultTyped1;
                    FragmentManager fragmentManager = activity2.getSupportFragmentManager();
                    FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                    transaction.doAddOp(0, resultTyped1, "SupportLifecycleFragmentImpl", 1);
                    transaction.commitInternal(true);
                }
                // Cached even when an existing tagged fragment was reused, so the next lookup for
                // this activity finds it in the map.
                fragments.put(activity2, new WeakReference<>(lifecycleHost));
            }
        }else {
            WeakHashMap fragments = LegacyLifecycleFragment.sFragments;
            Reference ref = (WeakReference) fragments.get(activity);
            if (ref == null || (lifecycleHost = (LegacyLifecycleFragment) ref.get())== null) {
                LegacyLifecycleFragment resultTyped0;
                try {
                    LegacyLifecycleFragment result = (LegacyLifecycleFragment) activity.getFragmentManager().findFragmentByTag("LifecycleFragmentImpl");
                    resultTyped0 = result;
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl", e);
                }
                if ((resultTyped0 == null) || resultTyped0.isRemoving()) {
                    resultTyped0 = new LegacyLifecycleFragment();
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state.
                    activity.getFragmentManager().beginTransaction().add(resultTyped0, "LifecycleFragmentImpl").commitAllowingStateLoss();
                }
                lifecycleHost = resultTyped0;
                fragments.put(activity, new WeakReference<>(lifecycleHost));
            }
        }

        Class<TaskStopCallback> callbackClass = TaskStopCallback.class;
        String activityCheckerName = "TaskOnStopCallback";
        // Reuses a callback already registered on the host under this name, and creates one only
        // when there is none.
        TaskStopCallback callback2 = (TaskStopCallback) lifecycleHost.getOrCreateCallback(callbackClass, activityCheckerName);
        if(callback2 == null){
            callback2 = new TaskStopCallback(lifecycleHost);
        }
        // The registration is held through a WeakReference, so tracking it here does not keep it
        // alive.
        synchronized (callback2.pendingTasks) {
            callback2.pendingTasks.add(new WeakReference<>(listenerRegistration));
        }
        // If the fetch finished before the listener was queued, the queue is flushed now so the
        // listener still receives the result.
        if (hueyTaskTyped1.isComplete()) {
            hueyTaskTyped1.listenerQueue.flush(hueyTaskTyped1);
        }

    }

    /**
     * Each of the four JSON blocks is skipped when it is empty or equals "no" in any letter case.
     * Each is parsed in its own try block, so a malformed block loses only its own keys. Missing
     * keys inside a block fall back through optBoolean and optString to false or to the given
     * default.
     */
    public final void applyRecord(Record remoteConfig) {
        String mainServerAdsData = remoteConfig.getString("main_server_ads_data");
        if (!mainServerAdsData.isEmpty() && !mainServerAdsData.equalsIgnoreCase("no")) {
            try {
                JSONObject serverAdsObj = new JSONObject(mainServerAdsData);
                // These three values go to the FirebaseConfigData preferences, not to
                // settingsStore like the other blocks.
                SharedPreferences serDataPrefs = activity.getSharedPreferences("FirebaseConfigData", 0);
                android.content.SharedPreferences.Editor editor = serDataPrefs.edit();
                editor.putString("promoData", optString(serverAdsObj, "ser_ads_data", ""));
                // commit writes synchronously, so each key is stored before the next one is added.
                editor.commit();
                editor.putString("nonPromoData", optString(serverAdsObj, "ser_remove_app_data", ""));
                editor.commit();
                editor.putString("activatePromoData", optString(serverAdsObj, "ser_activate_data", ""));
                editor.commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String mainFbData = remoteConfig.getString("main_fb_data");
        if (!mainFbData.isEmpty() && !mainFbData.equalsIgnoreCase("no")) {
            try {
                JSONObject fbDataObj = new JSONObject(mainFbData);
                settingsStore.putStoredBoolean("fb_en", optBoolean(fbDataObj, "fb_en"));
                settingsStore.putStoredString("fb_page_name", optString(fbDataObj, "fb_page_name", ""));
                settingsStore.putStoredString("fb_page_id", optString(fbDataObj, "fb_page_id", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String subscriptionData = remoteConfig.getString("main_subscription_data");
        if (!subscriptionData.isEmpty() && !subscriptionData.equalsIgnoreCase("no")) {
            try {
                JSONObject subJson = new JSONObject(subscriptionData);
                settingsStore.putStoredBoolean("is_discount", optBoolean(subJson, "is_discount"));
                // A missing price key stores the no-discount product name given here.
                settingsStore.putStoredString("year_price", optString(subJson, "year_price", "sub_yearly_no_discount1"));
                settingsStore.putStoredString("month_price", optString(subJson, "month_price", "sub_monthly_no_discount1"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String mainNetData = remoteConfig.getString("main_net_data");
        if (!mainNetData.isEmpty() && !mainNetData.equalsIgnoreCase("no")) {
            try {
                JSONObject netJson = new JSONObject(mainNetData);
                settingsStore.putStoredBoolean("timer_ad_en", optBoolean(netJson, "timer_ad_en"));
                settingsStore.putStoredBoolean("is_rew_disabled", optBoolean(netJson, "is_rew_disabled"));
                settingsStore.putStoredBoolean("is_bnr_en", optBoolean(netJson, "is_bnr_en"));
                settingsStore.putStoredBoolean("is_pay_dialog_en", optBoolean(netJson, "is_pay_dialog_en"));
                settingsStore.putStoredBoolean("is_main_dialog_ad_en", optBoolean(netJson, "is_main_dialog_ad_en"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String mustUpdate = remoteConfig.getString("must2update_app_data");
        // Stored without the empty or "no" check used by the blocks above, so even those values
        // overwrite what was stored before.
        settingsStore.putStoredString("must2update_app_data", mustUpdate);
    }

    /**
     * Too early: schedules a retry for the remaining time, e.g. 1200 ms elapsed gives an 1800 ms
     * delay. That retry is posted on the same handler and the timeout stays pending. Late enough:
     * cancels the timeout and opens MainActivity with no transition animation.
     */
    public final void continueLoading() {
        // Set before the timing check, so it is already true while a retry is still pending.
        initialized = true;

        long elapsed = System.currentTimeMillis() - startTimeMs;
        long MIN_DISPLAY_MS = 3000;

        if (elapsed < MIN_DISPLAY_MS) {
            handler.postDelayed(new SplashTask(this, 1), MIN_DISPLAY_MS - elapsed);
        } else {
            if (handler != null) {
                handler.removeCallbacks(timeoutTask);
            }
            if (navigator != null) {
                // The activity comes from navigator, not from this loader's own activity field,
                // and must be a SplashScreenActivity or the cast throws.
                SplashScreenActivity splashActivity = (SplashScreenActivity) navigator.activity;
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.finish();
                // Called right after startActivity and finish so the zero-animation override
                // applies to this switch.
                splashActivity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Any exception, such as a missing key or a value that cannot be read as a boolean, is printed
     * and turned into false.
     */
    public static boolean optBoolean(JSONObject json, String key) {
        try {
            return json.getBoolean(key);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same pattern as optBoolean, but returns defaultValue. For example, optString(subJson,
     * "year_price", "sub_yearly_no_discount1") gives that name when year_price is absent.
     */
    public static String optString(JSONObject json, String key, String defaultValue) {
        try {
            return json.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

}
