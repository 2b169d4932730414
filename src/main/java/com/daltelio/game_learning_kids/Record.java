package com.daltelio.game_learning_kids;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's remote config: fetched values become the ones getString reads once activated.
 * A key with no activated value reads as the empty string.
 */
public final class Record {
    public final Context context;
    public final ExecutorService executor;
    public final InstallationsHandler fetchedConfigs;
    public final InstallationsHandler activatedConfigs;
    public final ConfigFetcher fetcher;

    public Record(Context context) {
        this.context = context;
        this.executor = Executors.newCachedThreadPool();
        this.fetchedConfigs = new InstallationsHandler(context, "fetch");
        this.activatedConfigs = new InstallationsHandler(context, "activate");
        FetchMetadata metadata = new FetchMetadata(context.getSharedPreferences("frc_settings", 0));
        this.fetcher = new ConfigFetcher(context, executor, fetchedConfigs, metadata);
    }

    public final String getString(String key) {
        ConfigPayload activated = activatedConfigs.getBlocking();
        if (activated == null) {
            return "";
        }
        return activated.configs.optString(key, "");
    }

    public final void setConfigSettings(TimeoutConfig settings) {
        FetchMetadata metadata = fetcher.metadata;
        synchronized (metadata.lock) {
            metadata.prefs.edit()
                    .putLong("fetch_timeout_in_seconds", settings.fetchTimeout)
                    .putLong("minimum_fetch_interval_in_seconds", settings.interval)
                    .commit();
        }
    }

    /**
     * Makes the fetched values the active ones when they are newer; the task holds whether they
     * were.
     */
    public final PendingResultSource activate() {
        ConfigPayload fetched = fetchedConfigs.getBlocking();
        ConfigPayload activated = activatedConfigs.getBlocking();
        if (fetched == null || (activated != null && fetched.fetchTime <= activated.fetchTime)) {
            return TempData.forResult(Boolean.FALSE);
        }
        return activatedConfigs.put(fetched).continueWith(executor, new RecordHandler(this));
    }
}
