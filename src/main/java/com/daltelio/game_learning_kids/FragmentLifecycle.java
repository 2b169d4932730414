package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The lifecycle of a fragment as its listeners see it: a listener added after start is started
 * at once, and one added after destroy is destroyed at once.
 */
public final class FragmentLifecycle implements LifecycleAware {
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean started;
    public boolean destroyed;

    public final void addListener(LifecycleAware listener) {
        listeners.add(listener);
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public final void removeListener(LifecycleAware listener) {
        listeners.remove(listener);
    }

    @Override
    public final void onStart() {
        started = true;
        for (Object listener : new ArrayList(listeners)) {
            ((LifecycleAware) listener).onStart();
        }
    }

    @Override
    public final void onStop() {
        started = false;
        for (Object listener : new ArrayList(listeners)) {
            ((LifecycleAware) listener).onStop();
        }
    }

    @Override
    public final void onDestroy() {
        destroyed = true;
        for (Object listener : new ArrayList(listeners)) {
            ((LifecycleAware) listener).onDestroy();
        }
    }
}
