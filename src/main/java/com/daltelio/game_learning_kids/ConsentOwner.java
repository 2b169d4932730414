package com.daltelio.game_learning_kids;

/**
 * The measurement service's binder side: every call it takes runs on its service core (first),
 * which also hosts its storage (host) and builds its components (componentFactory).
 */
public final class ConsentOwner {
    public final ConsentManager first;
    public final ConsentManager host;
    public final ConsentManager componentFactory;

    public ConsentOwner(ConsentManager manager) {
        this.first = manager;
        this.host = manager;
        this.componentFactory = manager;
    }
}
