package com.daltelio.game_learning_kids;

/**
 * The log channels of the measurement logger, as the components that only write to it see it
 * (AnalyticsCore.logger, AppComponentProvider.getNetworkClient()). Levels are android.util.Log
 * priorities: 2 verbose, 3 debug, 4 info, 5 warn, 6 error; a sensitive channel stays out of
 * logcat and a raw one out of the monitoring record. AnalyticsLogger does the writing.
 */
public abstract class Logger3 extends InitializableComponent2 {
    public final LogChannel debugLogger = new LogChannel(this, 3, false, false);
    public final LogChannel debugRawLogger = new LogChannel(this, 3, false, true);
    public final LogChannel debugSensitiveLogger = new LogChannel(this, 3, true, false);
    public final LogChannel errorLogger = new LogChannel(this, 6, false, false);
    public final LogChannel errorRawLogger = new LogChannel(this, 6, false, true);
    public final LogChannel errorSensitiveLogger = new LogChannel(this, 6, true, false);
    public final LogChannel infoLogger = new LogChannel(this, 4, false, false);
    public final LogChannel verboseLogger = new LogChannel(this, 2, false, false);
    public final LogChannel warnLogger = new LogChannel(this, 5, false, false);
    public final LogChannel warnRawLogger = new LogChannel(this, 5, false, true);
    public final LogChannel warnSensitiveLogger = new LogChannel(this, 5, true, false);
    /** The channel for a level no other channel names: the error channel. */
    public final LogChannel defaultLogger = this.errorLogger;
    /** Other names for the error and verbose channels. */
    public final LogChannel errorLog = this.errorLogger;
    public final LogChannel verbose = this.verboseLogger;

    public Logger3(AnalyticsCore analyticsCore) {
        super(analyticsCore);
    }

    /** Writes one message with up to three arguments at the given priority. */
    public abstract void logInternal(int level, boolean skipLocal, boolean skipRemote, String message, Object arg1, Object arg2, Object arg3);
}
