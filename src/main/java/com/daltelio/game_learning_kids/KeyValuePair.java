/*
 * Copies name and value from an AnalyticsHelper, casting each to String.
 */
package com.daltelio.game_learning_kids;

public final class KeyValuePair {
    public final String name;
    public final String value;

    public KeyValuePair(AnalyticsHelper analyticsHelper) {
        this.name = (String)analyticsHelper.name;
        this.value = (String)analyticsHelper.value;
    }
}
