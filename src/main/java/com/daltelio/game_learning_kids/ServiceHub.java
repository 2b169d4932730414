package com.daltelio.game_learning_kids;

/**
 * The services an event-state builder's owner hands out; the builder reads the flag checker to
 * decide per app whether timestamps are deduplicated.
 */
public class ServiceHub {
    public final FlagChecker flagChecker;

    public ServiceHub(FlagChecker flagChecker) {
        this.flagChecker = flagChecker;
    }
}
