/*
 * Logs each distinct warning under the LOTTIE tag just once, keeping the messages already sent in
 * the shared SharedRegistry.registry set so repeats are dropped.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
    public static final SharedRegistry helper = new SharedRegistry();

    public static void warnOnce(String message) {
        HashSet set = SharedRegistry.registry;
        if (!set.contains(message)) {
            Log.w("LOTTIE", message, null);
            set.add(message);
        }
    }

    public static void ensureLoaded() {
        // Does nothing.
    }
}
