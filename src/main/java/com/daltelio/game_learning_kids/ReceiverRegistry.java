package com.daltelio.game_learning_kids;

import java.util.HashMap;

/**
 * Receivers registered in the app itself, each with the filter of the actions it takes. The
 * registry is its own lock.
 */
public final class ReceiverRegistry {
    public final HashMap receivers = new HashMap();
}
