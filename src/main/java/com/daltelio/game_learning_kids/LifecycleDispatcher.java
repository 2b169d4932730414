/*
 * Fans the three lifecycle callbacks out to each LifecycleListener registered in children.
 * Listeners are held as weak keys, so a listener that nothing else references can be garbage
 * collected and then silently drops out of dispatch.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleAware {
    public final Set children = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStart() {
        // Iterates the ArrayList that CollectionUtils.getSnapshot returns for children, not the
        // weak set itself.
        Iterator it = ((ArrayList) CollectionUtils.getSnapshot(this.children)).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = ((ArrayList) CollectionUtils.getSnapshot(this.children)).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStop();
        }
    }

    @Override
    public final void onDestroy() {
        Iterator it = ((ArrayList) CollectionUtils.getSnapshot(this.children)).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
    }
}
