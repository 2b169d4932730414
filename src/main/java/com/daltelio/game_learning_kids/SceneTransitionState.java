/*
 * Groups an owner, a copy-on-write listener list and an active flag that starts false. Iterating
 * the list while it changes sees a snapshot.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SceneTransitionState {
    public final StateOwner owner;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public boolean active = false;

    public SceneTransitionState(StateOwner stateOwner) {
        this.owner = stateOwner;
    }
}
