package com.daltelio.game_learning_kids;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The fetcher of the default remote config: its cache of fetched values (taskSource, where every
 * fetch starts from) and its settings (the metadata's preferences).
 */
public final class ConfigFetcher extends DefaultValues {
    /** The minimum interval between fetches, in seconds, when none was set: 12 hours. */
    public static final long DEFAULT_INTERVAL = 43200L;

    public final InstallationsHandler taskSource;

    public ConfigFetcher(Context context, Executor executor, InstallationsHandler fetchedConfigs, FetchMetadata metadata) {
        super(context, executor, fetchedConfigs, metadata);
        this.taskSource = fetchedConfigs;
    }
}
