/*
 * Gives callers many entry points that all funnel into one private write, which hands the
 * channel's fixed level and its two skip flags to the owning Logger3's logInternal, along with the
 * message and up to three arguments. Arguments a call does not supply are passed as null, so a
 * one-argument call sends (arg, null, null). The only state is these final fields.
 */
package com.daltelio.game_learning_kids;

/**
 * One log channel of the measurement logger: a priority, whether the message stays out of logcat
 * (sensitive) and whether it stays out of the monitoring record (raw). The call names the code
 * uses differ; all write one message with up to three arguments.
 */
public final class LogChannel implements EventSink {
    public final Logger3 logger;
    public final int level;
    public final boolean skipLocal;
    public final boolean skipRemote;

    /**
     * skipLocal becomes the sensitive flag and skipRemote the raw flag; the channels Logger3
     * builds set at most one of them.
     */
    public LogChannel(Logger3 logger, int level, boolean skipLocal, boolean skipRemote) {
        this.logger = logger;
        this.level = level;
        this.skipLocal = skipLocal;
        this.skipRemote = skipRemote;
    }

    /**
     * Every public method ends here, and write puts the message first, the order logInternal
     * expects.
     */
    private void write(String message, Object arg1, Object arg2, Object arg3) {
        this.logger.logInternal(this.level, this.skipLocal, this.skipRemote, message, arg1, arg2, arg3);
    }

    public final void log(String message) {
        write(message, null, null, null);
    }

    /**
     * The argument comes before the message in the signature but after it in the call, e.g. log(e,
     * "failed") writes ("failed", e, null, null).
     */
    public final void log(Object arg, String message) {
        write(message, arg, null, null);
    }

    public final void log(Object arg1, String message, Object arg2) {
        write(message, arg1, arg2, null);
    }

    /**
     * error and warn write at this channel's own level, not at a fixed error or warn priority.
     */
    public final void error(String message, Object arg1, Object arg2, Object arg3) {
        write(message, arg1, arg2, arg3);
    }

    public final void warn(Object arg1, String message, Object arg2) {
        write(message, arg1, arg2, null);
    }

    /**
     * These aliases only forward to log, so each makes the same logInternal call as its log
     * overload.
     */
    public final void logMessage(String message) {
        log(message);
    }

    public final void logArg(Object arg, String message) {
        log(arg, message);
    }

    public final void logArgs(Object arg1, String message, Object arg2) {
        log(arg1, message, arg2);
    }

    public final void logException(Object error, String message) {
        log(error, message);
    }

    public final void logValue(Object value, String message) {
        log(value, message);
    }

    public final void logWithArg(Object arg, String message) {
        log(arg, message);
    }

    public final void logWithArgs(Object arg1, String message, Object arg2) {
        log(arg1, message, arg2);
    }

    public final void logWithValue(Object value, String message) {
        log(value, message);
    }

    @Override
    public final void record(String message) {
        log(message);
    }

    @Override
    public final void record(Object arg, String message) {
        log(arg, message);
    }

    @Override
    public final void record(Object arg1, String message, Object arg2) {
        log(arg1, message, arg2);
    }

    /**
     * This record overload calls write directly, as error does.
     */
    @Override
    public final void record(String message, Object arg1, Object arg2, Object arg3) {
        write(message, arg1, arg2, arg3);
    }
}
