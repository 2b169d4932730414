package com.daltelio.game_learning_kids;

/**
 * Limits of the event store: its size in bytes, how many events a load returns, how long a
 * critical section may wait and how old an event may get, in milliseconds.
 */
public interface StoreSettings {
    long getMaxStorageSizeInBytes();

    int getLoadBatchSize();

    int getCriticalSectionEnterTimeoutMs();

    long getEventCleanUpAge();
}
