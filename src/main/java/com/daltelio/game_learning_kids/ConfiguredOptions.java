package com.daltelio.game_learning_kids;

/**
 * Native ad options fixed at build time: the values are copied from the RequestOptions once, so
 * later changes to it don't reach this object.
 */
public final class ConfiguredOptions {
    public final boolean strict;
    public final int limit;
    public final int offset;
    public final FlagsBuilder source;
    public final boolean cancelled;
    public final int concurrency;
    public final boolean debug;

    public ConfiguredOptions(RequestOptions options) {
        this.strict = options.strict;
        this.limit = options.limit;
        this.offset = options.offset;
        this.source = options.source;
        this.cancelled = options.cancelled;
        this.concurrency = options.concurrency;
        this.debug = options.debug;
    }
}
