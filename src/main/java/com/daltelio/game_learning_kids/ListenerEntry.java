package com.daltelio.game_learning_kids;

/**
 * One background state listener of a Firebase app.
 */
public final class ListenerEntry {
    public final FirebaseApp app;

    public ListenerEntry(FirebaseApp app) {
        this.app = app;
    }
}
