/*
 * Node that stores one resolved value and then notifies each dependent callback. Setting resolved
 * before notifying makes any later resolve call, including one from a callback, return early. type
 * is 2 for a PrimarySource and 3 otherwise.
 */
package com.daltelio.game_learning_kids;

import java.util.Iterator;

public class CompletionNotifier extends ResolvableNode {
    public CompletionNotifier(ViewHolderSource viewHolderSource) {
        super(viewHolderSource);
        this.type = viewHolderSource instanceof PrimarySource ? 2 : 3;
    }

    public int listenerCount;

    @Override
    public final void resolve(int i) {
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = i;
        Iterator it = this.dependents.iterator();
        while (it.hasNext()) {
            EventCallback2 eventCallback2 = (EventCallback2) it.next();
            eventCallback2.onEvent(eventCallback2);
        }
    }
}
