/*
 * Serializes a CrashReport into a FieldWriter by writing five of its fields, each under a fixed
 * FieldKey, through one shared instance.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class CrashReportEncoder implements FieldEncoder {
    public static final FieldKey APP_EXIT_INFO_KEY = FieldKey.of("appExitInfo");
    public static final FieldKey BINARIES_KEY = FieldKey.of("binaries");
    public static final FieldKey EXCEPTION_KEY = FieldKey.of("exception");
    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
    public static final FieldKey SIGNAL_KEY = FieldKey.of("signal");
    public static final FieldKey THREADS_KEY = FieldKey.of("threads");

    /**
     * Both arguments arrive untyped, so an object that is not a CrashReport or a writer that is
     * not a FieldWriter throws ClassCastException before anything is written. Fields go out in the
     * order threads, exception, appExitInfo, signal, binaries.
     */
    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        EmptyBase base = (EmptyBase) obj;
        FieldWriter writer = (FieldWriter) obj2;
        CrashReport report = (CrashReport) base;
        writer.add(THREADS_KEY, report.threads);
        writer.add(EXCEPTION_KEY, report.exception);
        writer.add(APP_EXIT_INFO_KEY, report.appExitInfo);
        writer.add(SIGNAL_KEY, report.signal);
        writer.add(BINARIES_KEY, report.binaries);
    }
}
