package com.daltelio.game_learning_kids;

import java.util.ArrayDeque;

/** The HTTP client's pooled connections, reused by address (AppHelper.acquireConnection). */
public final class ConnectionPool {
    public final ArrayDeque connections = new ArrayDeque();
}
