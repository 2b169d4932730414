package com.daltelio.game_learning_kids;

/**
 * The execution model the crash encoders register.
 */
public final class CrashReportModelImpl extends CrashReport {
    public CrashReportModelImpl(java.util.List threads, Object exception, Object appExitInfo, Object signal, java.util.List binaries) {
        super(threads, exception, appExitInfo, signal, binaries);
    }
}
