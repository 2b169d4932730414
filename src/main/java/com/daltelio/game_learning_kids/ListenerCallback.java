package com.daltelio.game_learning_kids;

/**
 * A listener that a session's TaskRegistry keeps registered; ListenerRegistration pairs it with the
 * executor it is called on and compares registrations by it alone.
 */
public interface ListenerCallback {
}
