package com.daltelio.game_learning_kids;

import android.util.Log;

import java.util.HashSet;

/**
 * Logs animation warnings under the LOTTIE tag, each distinct message once.
 */
public abstract class DefaultWarningLogger {
    public static final HashSet<String> loggedMessages = new HashSet<>();

    public static void warning(String message, Throwable error) {
        if (loggedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, error);
        loggedMessages.add(message);
    }
}
