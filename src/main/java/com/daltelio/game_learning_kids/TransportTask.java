package com.daltelio.game_learning_kids;

import android.util.Pair;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends crash reports through a transport, no faster than kind reports a minute: the wait before
 * the next one grows as second (the base) raised to retryExponent. counter holds the recorded and
 * the dropped on-demand reports.
 */
public final class TransportTask {
    public final TransportImpl transport;
    public final int kind;
    public final double second;
    public final Pair<AtomicInteger, AtomicInteger> counter = new Pair<>(new AtomicInteger(), new AtomicInteger());
    public final long startMillis = System.currentTimeMillis();
    public int queued;

    public TransportTask(TransportImpl transport, int ratePerMinute, double base) {
        this.transport = transport;
        this.kind = ratePerMinute;
        this.second = base;
    }

    /** Hands the report to the transport and completes the task with it. */
    public final void sendReport(ReportPayload report, TaskCompletionHelper completion) {
        try {
            this.transport.send(report.report);
            completion.trySetResult(report);
        } catch (RuntimeException e) {
            completion.trySetException(e);
        }
    }

    /** Grows with the reports still queued and with each minute-rate step since the task started. */
    public final double retryExponent() {
        long msPerStep = (long) (60000.0d / this.kind);
        long steps = msPerStep == 0 ? 0 : (System.currentTimeMillis() - this.startMillis) / msPerStep;
        return Math.min(100.0d, this.queued + steps);
    }
}
