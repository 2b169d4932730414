package com.daltelio.game_learning_kids;

/**
 * A call of the measurement client that runs on the client's worker, stamped with the times it
 * was made at; savedState is the elapsed realtime the call carries.
 */
public abstract class AsyncTask2 extends GuardedTask {
    public final long savedState;

    public AsyncTask2(AnalyticsHost host, boolean reportFailure) {
        super(host, reportFailure);
        this.savedState = this.elapsedRealtimeMillis;
    }
}
