package com.daltelio.game_learning_kids;

/**
 * The app set id of the app and its scope (app or developer).
 */
public final class AppSetIdResult {
    public final String id;
    public final int scope;

    public AppSetIdResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
