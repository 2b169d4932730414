package com.daltelio.game_learning_kids;

import java.util.HashSet;

/**
 * The set of animation warnings already logged; it is the one DefaultWarningLogger keeps.
 */
public abstract class WarningLog {
    public static final HashSet loggedMessages = DefaultWarningLogger.loggedMessages;

    public static void warnOnce(String message) {
        DefaultWarningLogger.warning(message, null);
    }
}
