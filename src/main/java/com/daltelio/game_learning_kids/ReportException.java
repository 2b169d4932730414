package com.daltelio.game_learning_kids;

/** An exception of a crash report: type, reason, stack frames, cause and how many causes were left out. */
public final class ReportException {
    public final String type;
    public final String reason;
    public final ReportFiles frames;
    public final ExceptionCause causedBy;
    public final Integer overflowCount;

    public ReportException(String type, String reason, ReportFiles frames, ExceptionCause causedBy,
                           Integer overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
