package com.daltelio.game_learning_kids;

/**
 * Type of one crash event, the key its encoder is registered under.
 */
public abstract class LogEvent extends BaseCallback {
}
