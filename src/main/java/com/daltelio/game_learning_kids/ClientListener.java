package com.daltelio.game_learning_kids;

/**
 * The listener a client connection reports to (kept by TokenStorage's client-host role).
 */
public interface ClientListener {
}
