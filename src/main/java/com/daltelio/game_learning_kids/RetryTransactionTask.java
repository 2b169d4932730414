/*
 * Performs one attempt of a transport job. It first registers a data set callback on the store,
 * then checks connectivity. When a network is connected it dispatches the job right away; when
 * offline it schedules the job for the next attempt inside a SQLite transaction. A
 * CriticalSectionException on either path also reschedules the job with the next attempt number,
 * and the completion callback runs on every exit, including exceptions.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import java.util.Objects;

public final class RetryTransactionTask implements Runnable {
    public final DataHolder owner;
    public final TransportContext task;
    public final int attempt;
    public final Runnable onDone;

    public RetryTransactionTask(DataHolder owner, TransportContext task, int attempt, Runnable onDone) {
        this.owner = owner;
        this.task = task;
        this.attempt = attempt;
        this.onDone = onDone;
    }

    @Override
    public final void run() {

        // Capture local references
        TransportContext transportCtx = this.task;
        int scheduleAttempt = this.attempt;
        Runnable callback = this.onDone;
        DataHolder h = this.owner;
        DataStore store = h.store;
        TrackedTransaction engine = h.cache;

        try {
            // 1. Run the data set action through the store
            DataSet ds = h.dataSet;
            Objects.requireNonNull(ds);
            // The callback is registered before connectivity is checked, so it is in place on both
            // the dispatch and the reschedule paths.
            ActionCallback obs = new ActionCallback(ds, 1);
            ((SqliteStore) engine).addCallback(obs);

            // 2. Check Internet Connectivity
            ConnectivityManager cm = (ConnectivityManager) h.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            // Online dispatch keeps the same attempt number; only the offline and error paths
            // raise it.
            if (!isConnected) {
                // Offline: schedule the task again inside a database transaction
                SqliteStore sqliteStore = (SqliteStore) engine;
                SQLiteDatabase db = sqliteStore.openDatabase();

                IndexedFunction lockRetryPolicy = new IndexedFunction(6);
                Clock clock = (Clock) sqliteStore.clock;
                long now = clock.now();

                while (true) {
                    try {
                        db.beginTransaction();
                    } catch (SQLiteDatabaseLockedException e) {
                        // Lock contention is retried every 50 ms until the store's configured
                        // timeout has passed since the loop began. For example, with a 1000 ms
                        // timeout started at 5000, retries continue while the clock reads below
                        // 6000, about 20 tries.
                        if (clock.now() < sqliteStore.config.timeoutMillis + now) {
                            // Wait 50ms and try again (Busy Loop)
                            SystemClock.sleep(50L);
                            continue;
                        }
                        lockRetryPolicy.apply(e);
                    }

                    // Offline, the attempt number is raised by one, so attempt 2 is stored as 3.
                    // The transaction is marked successful only if schedule returns normally.
                    int nextAttempt = scheduleAttempt + 1;
                    try {
                        store.schedule(transportCtx, nextAttempt);

                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    // Returning here still runs the outer finally, so onDone fires on the offline
                    // path too.
                    return;
                }
            } else {
                // Online: dispatch the task immediately
                h.runTask(transportCtx, scheduleAttempt);
            }

        } catch (CriticalSectionException error) {
            // On failure, schedule the task again for the next attempt
            int errAttempt = scheduleAttempt + 1;
            // This reschedule runs outside any transaction, using the same raised attempt number
            // as the offline path.
            store.schedule(transportCtx, errAttempt);

        } finally {
            // Always run the completion callback
            callback.run();
        }
    }
}
