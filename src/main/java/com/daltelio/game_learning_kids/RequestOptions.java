/*
 * Mutable settings with defaults (limit -1, offset 0, concurrency 1) that build passes, as a whole
 * object, to a new ConfiguredOptions.
 */
package com.daltelio.game_learning_kids;

public final class RequestOptions {

    public boolean strict = false;

    public int limit = -1;

    public int offset = 0;

    public FlagsBuilder source;

    public boolean cancelled = false;

    public int concurrency = 1;

    public boolean debug = false;

    public final ConfiguredOptions build() {
        return new ConfiguredOptions(this);
    }
}
