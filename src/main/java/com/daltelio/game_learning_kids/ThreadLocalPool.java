package com.daltelio.game_learning_kids;

import androidx.collection.ArrayMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Shared state of delayed transitions: the scene roots waiting for their next draw (sharedList),
 * the default transition (sharedLock: fade out, move, fade in, one after another), and per thread
 * the transitions running on each root.
 */
public final class ThreadLocalPool {
    public static final ArrayList sharedList = new ArrayList();
    public static final ViewTransition sharedLock = createDefault();
    public static final ThreadLocal<WeakReference<ArrayMap>> running = new ThreadLocal<WeakReference<ArrayMap>>();

    private ThreadLocalPool() {
    }

    public static ViewTransition createDefault() {
        ViewTransitionSet set = new ViewTransitionSet();
        set.playTogether = false;
        set.addTransition(new Component(2));
        set.addTransition(new ChangeComponent());
        set.addTransition(new Component(1));
        return set;
    }

    /** The running transitions of this thread, by scene root. */
    public static ArrayMap getThreadInstance() {
        WeakReference<ArrayMap> reference = running.get();
        ArrayMap map = reference != null ? reference.get() : null;
        if (map == null) {
            map = new ArrayMap();
            running.set(new WeakReference<ArrayMap>(map));
        }
        return map;
    }
}
