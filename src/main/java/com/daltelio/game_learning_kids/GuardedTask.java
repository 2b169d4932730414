/*
 * Runnable base that records a wall-clock and an elapsed-realtime timestamp when built, then runs
 * doWork for its session unless that session is cancelled. An exception from doWork is passed to
 * the session's handleException with the onFailure flag and is followed by onCancelled, so a
 * subclass overriding onCancelled gets one hook for both the skipped and the failed case.
 */
package com.daltelio.game_learning_kids;

import android.os.RemoteException;
import android.os.SystemClock;

public abstract class GuardedTask implements Runnable {

    public final AdSession session;
    public final boolean onFailure;
    public final long wallTimeUpdateMillis;
    public final long elapsedRealtimeMillis;

    public abstract void doWork() throws RemoteException;

    public GuardedTask(AdSession session, boolean onFailure) {
        this.session = session;
        // throw null raises NullPointerException, so building a task fails when the session has no
        // time source.
        if (session.timeSource == null) {
            throw null;
        }
        this.wallTimeUpdateMillis = System.currentTimeMillis();
        if (session.timeSource == null) {
            throw null;
        }
        this.elapsedRealtimeMillis = SystemClock.elapsedRealtime();
        this.onFailure = onFailure;
    }

    public void onCancelled() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cancelled flag is read when the task runs, not when it is built.
        if (this.session.cancelled) {
            onCancelled();
            return;
        }
        try {
            doWork();
        } catch (Exception e) {
            this.session.handleException(e, false, this.onFailure);
            onCancelled();
        }
    }
}
