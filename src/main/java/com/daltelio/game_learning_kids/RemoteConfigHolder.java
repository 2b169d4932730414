/*
 * Wraps one config flag; the shared INSTANCE reads it, and isEnabled returns the flag's current
 * value as an Object rather than a boolean.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Holder of the remote config flag; INSTANCE reads it.
 */
public final class RemoteConfigHolder implements PlaceholderTag {
    /**
     * The flag reads the key named here on the measurement uri, with true passed as its boolean
     * argument.
     */
    public static final RemoteConfigHolder INSTANCE = new RemoteConfigHolder(
            new UriQuery(PhenotypeUris.getMeasurementUri(), false, true).putBoolean("measurement.remote_config.enabled", true));

    public final ConfigFlag flag;

    public RemoteConfigHolder(ConfigFlag flag) {
        this.flag = flag;
    }

    public final Object isEnabled() {
        return this.flag.get();
    }
}
