/*
 * A Callable that, when run, logs message with timestamp through holder.tracker.client.logEvent,
 * unless the holder has a session state whose inProgress flag is set. The state is checked when
 * call runs, not at construction, and the result is always null.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.Callable;

public final class DeferredTrackingTask implements Callable {
    public final SessionHolder holder;
    public final long timestamp;
    public final String message;

    @Override
    public final Object call() {
        SessionHolder sessionHolder = this.holder;
        long j = this.timestamp;
        String str = this.message;
        SessionState state = sessionHolder.sessionState;
        if (!(state != null && state.inProgress.get())) {
            sessionHolder.tracker.client.logEvent(str, j);
        }
        return null;
    }

    public DeferredTrackingTask(SessionHolder sessionHolder, long j, String str) {
        this.holder = sessionHolder;
        this.timestamp = j;
        this.message = str;
    }
}
