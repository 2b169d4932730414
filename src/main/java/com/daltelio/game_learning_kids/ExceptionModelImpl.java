package com.daltelio.game_learning_kids;

/**
 * One exception of a crash: type, reason, frames, cause and how many causes were dropped.
 */
public final class ExceptionModelImpl extends ExceptionModel {
    public final String type;
    public final String reason;
    public final java.util.List frames;
    public final Object causedBy;
    public final int overflowCount;

    public ExceptionModelImpl(String type, String reason, java.util.List frames, Object causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
