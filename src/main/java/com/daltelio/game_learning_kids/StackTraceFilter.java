package com.daltelio.game_learning_kids;

/**
 * Trims a stack trace before it is recorded (for example to a maximum depth).
 */
public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
