/*
 * Looks up the device advertising id through a per-key cache whose lifetime comes from remote
 * config, and can return a hex hash of that id or of a fixed constant id. getHashedAdvertisingId
 * calls getAdvertisingIdInfo, so both share the cache. A cache entry is replaced only after its
 * expiry time has passed. The constructor also builds five persisted long values on the analytics
 * session store, and each defaults to 0.
 */
package com.daltelio.game_learning_kids;

import android.os.SystemClock;
import android.util.Pair;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

public final class AdvertisingIdStore extends InitializableBase {

    /**
     * Maps a caller key to a CacheEntryInfo that holds the id, its tracking flag and an absolute
     * expiry time.
     */
    public final HashMap adIdCache;
    public final PreferenceLongValue backoff;
    public final PreferenceLongValue lastDeleteStale;
    public final PreferenceLongValue lastUpload;
    public final PreferenceLongValue lastUploadAttempt;
    public final PreferenceLongValue midnightOffset;

    /**
     * Each value reads sessionStore again and null-checks it before use. Each key string names the
     * stored entry the value reads and writes, so changing a key points that value at a different
     * entry.
     */
    public AdvertisingIdStore(ConsentManager manager) {
        super(manager);
        HashMap cache = new HashMap();
        this.adIdCache = cache;

        AnalyticsCore core = (AnalyticsCore) this.analytics;
        SessionStore store = core.sessionStore;
        AnalyticsCore.checkNotNull(store);
        PreferenceLongValue value = new PreferenceLongValue(store, "last_delete_stale", 0L);
        lastDeleteStale = value;
        core = (AnalyticsCore) this.analytics;
        store = core.sessionStore;
        AnalyticsCore.checkNotNull(store);
        value = new PreferenceLongValue(store, "backoff", 0L);
        backoff = value;
        core = (AnalyticsCore) this.analytics;
        store = core.sessionStore;
        AnalyticsCore.checkNotNull(store);
        value = new PreferenceLongValue(store, "last_upload", 0L);
        lastUpload = value;
        core = (AnalyticsCore) this.analytics;
        store = core.sessionStore;
        AnalyticsCore.checkNotNull(store);
        value = new PreferenceLongValue(store, "last_upload_attempt", 0L);
        lastUploadAttempt = value;
        core = (AnalyticsCore) this.analytics;
        store = core.sessionStore;
        AnalyticsCore.checkNotNull(store);
        value = new PreferenceLongValue(store, "midnight_offset", 0L);
        midnightOffset = value;
    }

    /**
     * Returns a pair of the id and the limit-ad-tracking flag for the key. It fetches again only
     * when there is no entry or the entry's expiry has passed.
     */
    public final Pair getAdvertisingIdInfo(String key) {
        this.checkInitialized();
        AnalyticsCore core = (AnalyticsCore) this.analytics;
        core.guard.getClass();
        long now = SystemClock.elapsedRealtime();
        HashMap cache = this.adIdCache;
        CacheEntryInfo entry = (CacheEntryInfo) cache.get(key);
        // durationMillis is compared against elapsedRealtime, so it holds an absolute deadline,
        // not a length. For example, a fetch at 1,000 ms with a TTL of 5,000 stores 6,000, and any
        // call before 6,000 reuses that entry.
        if (entry != null && now < entry.durationMillis) {
            Boolean enabled = entry.enabled;
            String label = entry.label;
            return new Pair(label, enabled);
        }
        // The TTL is read from remote config under the same key, with ADVERTISING_ID_TTL as the
        // default, and added to the current time.
        long expiry = core.remoteConfig.getLong(key, AdConstants.ADVERTISING_ID_TTL) + now;

        CacheEntryInfo result;
        try {
            AdIdInfo info = TimeoutCallback.fetch(core.context);
            String id = info.id;
            boolean limitAdTracking = info.limitAdTracking;
            if (id != null) {
                result = new CacheEntryInfo(expiry, id, limitAdTracking);
            } else {
                result = new CacheEntryInfo(expiry, "", limitAdTracking);
            }
        } catch (Exception e) {
            AnalyticsLogger logger = core.logger;
            AnalyticsCore.checkComponentNotNull(logger);
            LogChannel debugLogger = logger.debugLogger;
            debugLogger.log(e, "Unable to get advertising id");
            result = new CacheEntryInfo(expiry, "", false);
        }

        cache.put(key, result);
        Boolean enabled = result.enabled;
        String label = result.label;
        return new Pair(label, enabled);
    }

    public final String getHashedAdvertisingId(String key, boolean useAdId) {
        this.checkInitialized();
        String id;
        if (useAdId) {
            Pair info = this.getAdvertisingIdInfo(key);
            id = (String) info.first;
        } else {
            id = "00000000-0000-0000-0000-000000000000";
        }

        // When no digest is available the method returns null rather than an unhashed id.
        MessageDigest digest = HashUtils.newMessageDigest();
        if (digest == null) {
            return null;
        }
        // BigInteger with signum 1 reads the digest as a positive number, and %032X pads it with
        // zeros in uppercase hex. A digest whose first byte is 0x0A therefore prints as 0A..., so
        // leading zero digits are kept.
        return String.format(Locale.US, "%032X", new BigInteger(1, digest.digest(id.getBytes())));
    }

    /**
     * Needs no work of its own here, because the cache and the stored values are built in the
     * constructor.
     */
    @Override
    public final void onInitialize() {
    }
}
