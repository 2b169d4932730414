package com.daltelio.game_learning_kids;

/**
 * Supertype of the logged events that the event encoder writes.
 */
public abstract class LogEventBase {
}
