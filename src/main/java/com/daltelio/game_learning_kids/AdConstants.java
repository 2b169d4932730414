package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * Measurement settings read by the analytics code, registered with the others in FlagRegistry2.
 * The list fields are that registry's list; reading any of them loads the registry.
 */
public final class AdConstants {
    public static final List flags = FlagRegistry2.flags;
    public static final List AD_FLAGS = flags;
    public static final List list = flags;
    public static final ConfigKey TRACK_EVENTS = FlagRegistry2.register("measurement.client.track_pending_events", Boolean.TRUE, null);
    public static final ConfigKey FLAG_TRACK_SESSION = FlagRegistry2.register("measurement.client.sessions.end_on_background", Boolean.FALSE, null);
    public static final ConfigKey FLAG_AIB = FlagRegistry2.register("measurement.client.sessions.aib", Boolean.FALSE, null);
    public static final ConfigKey FLAG_SESSION_REFERRER = FlagRegistry2.register("measurement.client.sessions.referrer", Boolean.FALSE, null);
    public static final ConfigKey ADVERTISING_ID_TTL = FlagRegistry2.register("measurement.ad_id_cache_time", 10000L, null);

    private AdConstants() {
    }
}
