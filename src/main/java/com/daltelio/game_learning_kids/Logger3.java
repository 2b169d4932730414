package com.daltelio.game_learning_kids;

/**
 * The log channels of the measurement logger under the names a component provider's users give
 * them: verbose and errorLog are the verbose and error channels.
 */
public final class Logger3 {
    public final AnalyticsLogger logger;
    public final LogChannel debugLogger;
    public final LogChannel errorLogger;
    public final LogChannel errorLog;
    public final LogChannel verboseLogger;
    public final LogChannel verbose;
    public final LogChannel warnRawLogger;

    public Logger3(AnalyticsLogger logger) {
        this.logger = logger;
        this.debugLogger = logger.debugLogger;
        this.errorLogger = logger.errorLogger;
        this.errorLog = logger.errorLogger;
        this.verboseLogger = logger.verboseLogger;
        this.verbose = logger.verboseLogger;
        this.warnRawLogger = logger.warnRawLogger;
    }
}
