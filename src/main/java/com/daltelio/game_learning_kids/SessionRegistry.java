/*
 * Keeps a ComponentHolder alongside two raw HashSets, activeSessions and pendingSessions, both
 * empty at construction.
 */
package com.daltelio.game_learning_kids;

import java.util.HashSet;

public final class SessionRegistry {
    public final ComponentHolder holder;
    public final HashSet activeSessions = new HashSet();
    public final HashSet pendingSessions = new HashSet();

    public SessionRegistry(ComponentHolder holder) {
        this.holder = holder;
    }
}
