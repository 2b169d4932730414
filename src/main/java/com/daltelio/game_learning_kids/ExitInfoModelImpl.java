/*
 * Records how one process exited in final fields set by a single constructor call; ExitInfoEncoder
 * reads them field by field.
 */
package com.daltelio.game_learning_kids;

/**
 * How a process exited: pid, name, reason, importance, memory, time and trace file.
 */
public final class ExitInfoModelImpl extends ExitInfoModel {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;

    /**
     * Arguments map one to one onto the fields in the same order; nothing is checked, so a null
     * processName or traceFile is kept as given.
     */
    public ExitInfoModelImpl(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
    }
}
