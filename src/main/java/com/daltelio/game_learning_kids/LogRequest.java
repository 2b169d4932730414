package com.daltelio.game_learning_kids;

/**
 * Type of a batch of log requests, the key its encoder is registered under.
 */
public abstract class LogRequest {
}
