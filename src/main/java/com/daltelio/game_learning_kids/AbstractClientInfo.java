package com.daltelio.game_learning_kids;

/**
 * Describes the client that sends a log request; ClientInfo is the implementation.
 */
public abstract class AbstractClientInfo {
}
