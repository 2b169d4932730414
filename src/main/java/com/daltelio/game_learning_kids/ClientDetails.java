package com.daltelio.game_learning_kids;

/**
 * Type of the client description sent with a log request.
 */
public interface ClientDetails {
}
