/*
 * Keeps one current state and posts each change to a handler on the main looper; setState skips a
 * value equal to the current one, null included. The listener list and the state change only under
 * lock.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Holds a current state and tells its listeners, on the main thread, each time it changes. */
public final class StateTracker {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile Object currentState;

    public final void addListener(StateListener listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }

    public final void removeListener(StateListener listener) {
        synchronized (this.lock) {
            this.listeners.remove(listener);
        }
    }

    public final void setState(Object newState) {
        synchronized (this.lock) {
            if (newState == null ? this.currentState == null : newState.equals(this.currentState)) {
                return;
            }
            this.currentState = newState;
            // A copy of the list goes with the task, so listeners added or removed after this call
            // don't change this delivery.
            this.mainHandler.post(new SwitchRunnable(3, new ArrayList(this.listeners), this));
        }
    }
}
