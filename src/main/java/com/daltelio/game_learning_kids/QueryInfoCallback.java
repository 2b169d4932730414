package com.daltelio.game_learning_kids;

/** Told the outcome of generating ad query info: the query, or why it failed. */
public abstract class QueryInfoCallback {
    public abstract void onFailure(String error);
}
