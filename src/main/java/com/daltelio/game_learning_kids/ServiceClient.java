package com.daltelio.game_learning_kids;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A client of a bound service, as its holders keep it: the custom tabs callback binder
 * (ServiceComponentRecord) and the analytics core's measurement service client.
 */
public interface ServiceClient {
    /**
     * Asks the measurement service to drop the analytics data it keeps. This app binds no
     * measurement service, so no data is kept there: the answer holder is set to null at once and
     * anyone waiting on it is woken.
     */
    default void resetAnalyticsData(AtomicReference result) {
        synchronized (result) {
            result.set(null);
            result.notifyAll();
        }
    }
}
