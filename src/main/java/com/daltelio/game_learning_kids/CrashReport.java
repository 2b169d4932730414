package com.daltelio.game_learning_kids;

/**
 * The execution part of a crash: threads, exception, exit info, signal and binary images.
 */
public class CrashReport extends EmptyBase {
    public final java.util.List threads;
    public final Object exception;
    public final Object appExitInfo;
    public final Object signal;
    public final java.util.List binaries;

    public CrashReport(java.util.List threads, Object exception, Object appExitInfo, Object signal, java.util.List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
