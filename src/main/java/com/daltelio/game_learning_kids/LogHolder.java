package com.daltelio.game_learning_kids;

import java.util.logging.Logger;

/**
 * The logger of the disk cache's journal writer.
 */
public final class LogHolder {
    public static final Logger logger = Logger.getLogger(LogHolder.class.getName());

    private LogHolder() {
    }
}
