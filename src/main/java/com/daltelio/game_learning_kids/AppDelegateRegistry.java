/*
 * Abstract base for delegates that receive title, invalidate, start/stop, feature-request and
 * night-mode calls. All instances share one static collection of weak references, and that
 * collection is guarded by a single lock object.
 */
package com.daltelio.game_learning_kids;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppDelegateRegistry {
    public static final ScopeCollection delegates = new ScopeCollection(0);
    public static final Object lock = new Object();

    // Drops the given delegate together with any whose reference has been cleared.
    public static void removeDelegate(AppDelegateRegistry appDelegateRegistry) {
        synchronized (lock) {
            Iterator iterator = delegates.iterator();
            while (iterator.hasNext()) {
                // Each entry is cast to a WeakReference. get() returns null once the referent has
                // been collected, and the test below treats that null as removable.
                AppDelegateRegistry delegate = (AppDelegateRegistry) ((WeakReference) iterator.next()).get();
                if (delegate != appDelegateRegistry && delegate != null) {
                    continue;
                }
                iterator.remove();
            }
        }
    }

    public abstract void setTitle(CharSequence charSequence);

    public abstract void invalidate();

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestFeature(int i);

    public abstract void setLocalNightMode(int i);
}
