package com.daltelio.game_learning_kids;

/**
 * The event store over its SQLite database. The package name is taken from its provider only
 * when needed.
 */
public final class EventDatabase {
    public final TimeSource wallClock;
    public final TimeSource monotonicClock;
    public final StoreSettings config;
    public final DatabaseSchema schemaManager;
    public final Provider4 packageName;

    public EventDatabase(TimeSource wallClock, TimeSource monotonicClock, StoreSettings config, DatabaseSchema schemaManager, Provider4 packageName) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }
}
