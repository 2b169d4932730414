package com.daltelio.game_learning_kids;

/**
 * Type of the session of a crash report, the key its encoder is registered under.
 */
public interface CrashSessionModel {
}
