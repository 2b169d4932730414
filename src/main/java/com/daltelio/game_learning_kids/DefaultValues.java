package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Fetches remote config values for this app installation and keeps the fetched ones in a cache.
 * There is no remote config server for this build, so a fetch fails and the values already cached
 * (none at first) stay; the result of every fetch is recorded in the metadata.
 */
public class DefaultValues {
    /** Minutes to wait after the first, second, ... throttled fetch. */
    public static final int[] INT_VALUES = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Context context;
    public final Executor executor;
    public final InstallationsHandler installationsHandler;
    public final FetchMetadata metadata;

    public DefaultValues(Context context, Executor executor, InstallationsHandler installationsHandler, FetchMetadata metadata) {
        this.context = context;
        this.executor = executor;
        this.installationsHandler = installationsHandler;
        this.metadata = metadata;
    }

    /**
     * Asks the server for the values of this installation.
     */
    public final TaggedItem fetch(String installationId, String token, Date date) throws HttpClientException {
        throw new HttpClientException("The remote config server is not reachable from this build.");
    }

    /**
     * Gives the cached values while they are younger than the minimum interval (index 2), else
     * fetches new ones (index 0 when they were stored).
     */
    public final PendingResultSource fetchIfCacheExpiredAndNotThrottled(TaskBase cachedConfigsTask, long minimumFetchIntervalInSeconds) {
        Date now = new Date();
        if (cachedConfigsTask.isSuccessful()) {
            ConfigPayload cached = (ConfigPayload) cachedConfigsTask.getResult();
            if (cached != null && now.getTime() - cached.fetchTime < minimumFetchIntervalInSeconds * 1000L) {
                return TempData.forResult(new TaggedItem(2, cached, null));
            }
        }
        String installationId = installationId();
        PendingResultSource idTask = TempData.forResult(installationId);
        PendingResultSource tokenTask = TempData.forResult(new AuthToken(installationId, 604800L, now.getTime()));
        PendingResultSource fetchTask = (PendingResultSource) new FetchTask(this, idTask, tokenTask, now).then(cachedConfigsTask);
        return fetchTask.continueWithTask(executor, new TaskDispatcher2(6, this, now));
    }

    /**
     * The id of this app installation, made once and kept in the metadata's preferences.
     */
    public final String installationId() {
        SharedPreferences prefs = metadata.prefs;
        synchronized (metadata.lock) {
            String id = prefs.getString("installation_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("installation_id", id).apply();
            }
            return id;
        }
    }
}
