/*
 * Registers or unregisters one multi-instance invalidation client, with mode choosing the
 * direction. Mode 0 registers the client callback for the table name with the remote service,
 * stores the returned registration id and adds the observer to the tracker. Any other mode removes
 * the observer from the tracker's map under that map's lock. If the observer was present and the
 * filter reports a change for its indices, triggers are re-synced on the writable database, but
 * only while it is open.
 */
package com.daltelio.game_learning_kids;

import android.os.RemoteException;
import android.util.Log;

import java.util.Arrays;

public final class InvalidationTask implements Runnable {
    /**
     * 0 means register; every other value means unregister.
     */
    public final int mode;
    public final TableInvalidationTask owner;

    public InvalidationTask(TableInvalidationTask owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                TableInvalidationTask task = owner;
                Analytics.checkParameterNotNull(task, "this$0");
                try {
                    InvalidationService service = task.service;
                    // With no bound service, nothing is registered and the observer is not added.
                    if (service != null) {
                        Callback callback = task.client;
                        String tableName = task.name;
                        task.registrationId = service.registerCallback(tableName, callback);
                        InvalidationTracker tracker = task.tracker;
                        TableObserver observer = task.observer;
                        if (observer == null) {
                            Analytics.throwLateinitError("observer");
                            // The observer must be set before run. throw null raises a
                            // NullPointerException if throwLateinitError returns normally.
                            throw null;
                        } else {
                            tracker.addObserver(observer);
                        }
                    }
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }
            }
            return;
            default: {
                TableInvalidationTask task = owner;
                Analytics.checkParameterNotNull(task, "this$0");
                InvalidationTracker tracker = task.tracker;
                TableObserver observer = task.observer;
                if (observer == null) {
                    Analytics.throwLateinitError("observer");
                    throw null;
                } else {
                    tracker.getClass();
                    SelectionNotifier wrapper;
                    // The removal holds the observerMap lock, so it cannot interleave with other
                    // code that locks the same map.
                    synchronized (tracker.observerMap) {
                        wrapper = (SelectionNotifier) tracker.observerMap.remove(observer);
                    }
                    if (wrapper != null) {
                        VehicleItem filter = tracker.filter;
                        int[] ints = wrapper.indices;
                        // The filter receives a copy, so the wrapper's own indices array is not
                        // shared with it.
                        if (filter.onRemoved(Arrays.copyOf(ints, ints.length))) {
                            RoomDatabase roomDatabase = tracker.database;
                            // Triggers are synced only on an open database; otherwise the removal
                            // takes effect without a sync.
                            if (roomDatabase.isOpen()) {
                                SqlDatabase2 db = roomDatabase.getOpenHelper().getWritableDatabase();
                                tracker.syncTriggers(db);
                            }
                        }
                    }
                }
            }
        }
    }
}
