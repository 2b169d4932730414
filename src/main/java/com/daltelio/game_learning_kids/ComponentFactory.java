package com.daltelio.game_learning_kids;

import java.util.Map;

/**
 * The measurement service as its components use it: its clock, store and logger, the consent it
 * keeps per package, and the results of the requests it is handed.
 */
public interface ComponentFactory {
    Clock getClock();

    DataStore getStore();

    AnalyticsLogger getLogger();

    AnalyticsEvent getConsent(String packageName);

    void saveConsent(String packageName, AnalyticsEvent consent);

    void clearPending();

    void applyResult(MeasurementCallback request);

    void finish(MeasurementCallback request);

    void logMessage(String appId, int status, Throwable error, byte[] response, Map headers);
}
