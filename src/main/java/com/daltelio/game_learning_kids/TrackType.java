package com.daltelio.game_learning_kids;

/**
 * Which crash data to collect: reports (first) and ANRs (second).
 */
public final class TrackType extends BooleanPair {
    public TrackType(boolean collectReports, boolean collectAnrs) {
        super(collectReports, collectAnrs);
    }
}
