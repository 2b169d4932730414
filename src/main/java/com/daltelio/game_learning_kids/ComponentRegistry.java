/*
 * Transition group that adds Component(2), then ChangeComponent, then Component(1), with
 * playTogether cleared.
 */
package com.daltelio.game_learning_kids;

public final class ComponentRegistry extends TransitionSetGroup {

    public ComponentRegistry() {
        playTogether = false;
        addTransition(new Component(2));
        addTransition(new ChangeComponent());
        addTransition(new Component(1));
    }
}
