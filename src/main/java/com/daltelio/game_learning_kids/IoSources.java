package com.daltelio.game_learning_kids;

import java.util.logging.Logger;

/**
 * The logger shared by the byte sources and sinks.
 */
public final class IoSources {
    public static final Logger logger = Logger.getLogger(IoSources.class.getName());

    private IoSources() {
    }
}
