/*
 * Lifecycle callback that registers itself with the given host under the key "TaskOnStopCallback".
 * When the host stops, it calls onComplete on each ResultCallback still reachable through
 * pendingTasks, then empties the list.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStopCallback extends LifecycleCallback {
    /**
     * Holds WeakReference entries to ResultCallback objects; onStop locks this list while it
     * iterates over and clears it.
     */
    public final ArrayList pendingTasks = new ArrayList();

    public TaskStopCallback(ActivityLifecycleHost mLifecycleFragment) {
        super(mLifecycleFragment);
        mLifecycleFragment.putCallback("TaskOnStopCallback", this);
    }

    // Notifies every task that is still referenced, then forgets them all
    @Override
    public final void onStop() {
        synchronized (this.pendingTasks) {
            Iterator i = this.pendingTasks.iterator();
            WeakReference weakRef;
            while (i.hasNext()) {
                weakRef = (WeakReference) i.next();
                ResultCallback resultCallback = (ResultCallback) weakRef.get();

                // Callbacks that have already been garbage-collected are skipped silently.
                if (resultCallback != null) {
                    resultCallback.onComplete();
                }
            }

            this.pendingTasks.clear();
        }
    }
}
