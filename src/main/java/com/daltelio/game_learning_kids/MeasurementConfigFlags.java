/*
 * Declares measurement settings as ConfigFlag constants, all built once in the static initializer
 * when the class is first loaded. Each flag comes from one ConfigFlagFactory bound to the URI from
 * MeasurementUris. The factory pairs a dotted key with a long or string value through putLong or
 * putString. Callers only read the static fields. Because every field is static final and assigned
 * in the initializer, an exception inside the factory surfaces as an ExceptionInInitializerError
 * the first time the class is touched.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

public final class MeasurementConfigFlags implements MeasurementConfig {
    /**
     * Each field below is assigned exactly once in the static block, where its key and value
     * appear.
     */
    public static final ConfigFlag adIdCacheTime;
    public static final ConfigFlag maxBundlesPerIteration;
    public static final ConfigFlag configCacheTime;
    public static final ConfigFlag configUrlAuthority;
    public static final ConfigFlag configUrlScheme;
    public static final ConfigFlag debugUploadInterval;
    public static final ConfigFlag maxCurrencyTracked;
    public static final ConfigFlag maxStoredEventsPerApp;
    public static final ConfigFlag maxExperimentIds;
    public static final ConfigFlag audienceFilterResultMaxCount;
    public static final ConfigFlag alarmManagerMinimumInterval;
    public static final ConfigFlag uploadMinimumDelay;
    public static final ConfigFlag monitoringSamplePeriodMillis;
    public static final ConfigFlag realtimeUploadInterval;
    public static final ConfigFlag refreshBlacklistedConfigInterval;
    public static final ConfigFlag serviceClientIdleDisconnectMillis;
    public static final ConfigFlag staleDataDeletionInterval;
    public static final ConfigFlag attributionCacheTtl;
    public static final ConfigFlag appInstanceIdRedactionTtl;
    public static final ConfigFlag uploadBackoffPeriod;
    public static final ConfigFlag initialUploadDelayTime;
    public static final ConfigFlag uploadInterval;
    public static final ConfigFlag maxBundleSize;
    public static final ConfigFlag maxBundles;
    public static final ConfigFlag maxConversionsPerDay;
    public static final ConfigFlag maxErrorEventsPerDay;
    public static final ConfigFlag maxEventsPerBundle;
    public static final ConfigFlag maxEventsPerDay;
    public static final ConfigFlag maxPublicEventsPerDay;
    public static final ConfigFlag maxQueueTime;
    public static final ConfigFlag maxRealtimeEventsPerDay;
    public static final ConfigFlag maxBatchSize;
    public static final ConfigFlag retryCount;
    public static final ConfigFlag retryTime;
    public static final ConfigFlag uploadUrl;
    public static final ConfigFlag windowInterval;

    static {
        Uri uri = MeasurementUris.getMeasurementUri();
        // One factory serves every flag, so all keys share the same URI and the same two
        // constructor switches, false and true.
        ConfigFlagFactory factory = new ConfigFlagFactory(uri, false, true);
        adIdCacheTime = factory.putLong("measurement.ad_id_cache_time", 10000L);
        maxBundlesPerIteration = factory.putLong("measurement.max_bundles_per_iteration", 100L);
        // 86400000 is 24 × 3600000, and 3600000 is 60 × 60 × 1000, the value later given to
        // uploadInterval and windowInterval.
        configCacheTime = factory.putLong("measurement.config.cache_time", 86400000L);
        factory.putString("measurement.log_tag", "FA");
        configUrlAuthority = factory.putString("measurement.config.url_authority", "app-measurement.com");
        configUrlScheme = factory.putString("measurement.config.url_scheme", "https");
        debugUploadInterval = factory.putLong("measurement.upload.debug_upload_interval", 1000L);
        maxCurrencyTracked = factory.putLong("measurement.lifetimevalue.max_currency_tracked", 4L);
        maxStoredEventsPerApp = factory.putLong("measurement.store.max_stored_events_per_app", 100000L);
        maxExperimentIds = factory.putLong("measurement.experiment.max_ids", 50L);
        audienceFilterResultMaxCount = factory.putLong("measurement.audience.filter_result_max_count", 200L);
        alarmManagerMinimumInterval = factory.putLong("measurement.alarm_manager.minimum_interval", 60000L);
        uploadMinimumDelay = factory.putLong("measurement.upload.minimum_delay", 500L);
        monitoringSamplePeriodMillis = factory.putLong("measurement.monitoring.sample_period_millis", 86400000L);
        realtimeUploadInterval = factory.putLong("measurement.upload.realtime_upload_interval", 10000L);
        // 604800000 is 7 × 86400000, the same value given to attributionCacheTtl.
        refreshBlacklistedConfigInterval = factory.putLong("measurement.upload.refresh_blacklisted_config_interval", 604800000L);
        factory.putLong("measurement.config.cache_time.service", 3600000L);
        serviceClientIdleDisconnectMillis = factory.putLong("measurement.service_client.idle_disconnect_millis", 5000L);
        factory.putString("measurement.log_tag.service", "FA-SVC");
        staleDataDeletionInterval = factory.putLong("measurement.upload.stale_data_deletion_interval", 86400000L);
        attributionCacheTtl = factory.putLong("measurement.sdk.attribution.cache.ttl", 604800000L);
        appInstanceIdRedactionTtl = factory.putLong("measurement.redaction.app_instance_id.ttl", 7200000L);
        // 43200000 is half of 86400000, and appInstanceIdRedactionTtl's 7200000 is twice 3600000.
        uploadBackoffPeriod = factory.putLong("measurement.upload.backoff_period", 43200000L);
        initialUploadDelayTime = factory.putLong("measurement.upload.initial_upload_delay_time", 15000L);
        uploadInterval = factory.putLong("measurement.upload.interval", 3600000L);
        // 65536 is 2 to the 16th; maxBatchSize uses the same value.
        maxBundleSize = factory.putLong("measurement.upload.max_bundle_size", 65536L);
        maxBundles = factory.putLong("measurement.upload.max_bundles", 100L);
        maxConversionsPerDay = factory.putLong("measurement.upload.max_conversions_per_day", 500L);
        maxErrorEventsPerDay = factory.putLong("measurement.upload.max_error_events_per_day", 1000L);
        maxEventsPerBundle = factory.putLong("measurement.upload.max_events_per_bundle", 1000L);
        maxEventsPerDay = factory.putLong("measurement.upload.max_events_per_day", 100000L);
        maxPublicEventsPerDay = factory.putLong("measurement.upload.max_public_events_per_day", 50000L);
        // 2419200000 is 28 × 86400000 and exceeds the int maximum of 2147483647, so this literal
        // compiles only with its L suffix.
        maxQueueTime = factory.putLong("measurement.upload.max_queue_time", 2419200000L);
        maxRealtimeEventsPerDay = factory.putLong("measurement.upload.max_realtime_events_per_day", 10L);
        maxBatchSize = factory.putLong("measurement.upload.max_batch_size", 65536L);
        // retryCount is 6 and retryTime 1800000, half of 3600000.
        retryCount = factory.putLong("measurement.upload.retry_count", 6L);
        retryTime = factory.putLong("measurement.upload.retry_time", 1800000L);
        // uploadUrl holds a whole URL in one string, while the config flags above split scheme and
        // authority into two keys.
        uploadUrl = factory.putString("measurement.upload.url", "https://app-measurement.com/a");
        windowInterval = factory.putLong("measurement.upload.window_interval", 3600000L);
    }
}
