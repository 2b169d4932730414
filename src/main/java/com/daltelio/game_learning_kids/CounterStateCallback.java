/*
 * Listener that drives a group of transitions, starting the owner group on the first begin call
 * and counting down one transition on each attach call, ending the group and unhooking itself from
 * the visitor.
 */
package com.daltelio.game_learning_kids;

public final class CounterStateCallback extends AbstractCallbacks {
    public final TransitionSetGroup owner;

    public CounterStateCallback(TransitionSetGroup transitionSetGroup) {
        owner = transitionSetGroup;
    }

    @Override
    public final void begin() {
        TransitionSetGroup transitionSetGroup = owner;
        // The started flag makes repeated begin calls start the group only once.
        if (!transitionSetGroup.started) {
            transitionSetGroup.start();
            transitionSetGroup.started = true;
        }
    }

    @Override
    public final void attach(Visitor visitor) {
        TransitionSetGroup transitionSetGroup = owner;
        int i = transitionSetGroup.transitionCount - 1;
        transitionSetGroup.transitionCount = i;
        // Example: with transitionCount 3, the third attach call brings it to 0 and ends the
        // group, and clearing started lets a later begin start it again.
        if (i == 0) {
            transitionSetGroup.started = false;
            transitionSetGroup.end();
        }
        visitor.removeListener(this);
    }
}
