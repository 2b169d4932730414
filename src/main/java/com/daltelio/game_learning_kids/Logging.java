package com.daltelio.game_learning_kids;

import java.util.logging.Logger;

/**
 * The logger of the disk cache's file sinks.
 */
public final class Logging {
    public static final Logger logger = Logger.getLogger(Logging.class.getName());

    private Logging() {
    }
}
