/*
 * Registers an event callback with the analytics host at most once. Under a lock on the host's
 * listener list, it rejects a listener already stored; otherwise it pairs the listener with a new
 * wrapper and stores the pair. The wrapper is then handed to the tracker on the calling thread if
 * one is set. If no tracker is set, or the call throws one of the caught exceptions, registration
 * is retried as a task on the host's dynamite thread.
 */
package com.daltelio.game_learning_kids;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;

public final class EventListenerRegistrar {
    public EventListenerRegistrar(AnalyticsHost measurement) {
        this.measurement = measurement;
    }

    public final AnalyticsHost measurement;

    public final void registerEventListener(EventCallback listener) {
        AnalyticsHost measurement = this.measurement;
        EventHandlerProxy2 wrapper2;
        ArrayList wrappers = measurement.listeners;

        synchronized(wrappers) {
            for (int i = 0; i < measurement.listeners.size(); ++i) {
                // Duplicates are found with equals against each pair's first element. Registering
                // the same listener twice logs a warning and returns without contacting the
                // tracker.
                if (listener.equals(((Pair)measurement.listeners.get(i)).first)) {
                    Log.w(measurement.tag, "OnEventListener already registered.");
                    return;
                }
            }

            wrapper2 = new EventHandlerProxy2(listener);
            measurement.listeners.add(new Pair(listener, wrapper2));
        }

        EventHandlerProxy2 wrapper = wrapper2;
        if (measurement.adUnitTracker != null) {
            try {
                measurement.adUnitTracker.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (BadParcelableException | IllegalStateException | SecurityException | NullPointerException | RemoteException | UnsupportedOperationException | NetworkOnMainThreadException | IllegalArgumentException e) {   Log.w(measurement.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }

        }

        // The retry reads measurement.adUnitTracker when the task runs, not when this method is
        // called.
        measurement.runOnDynamiteThread(new AsyncTask2(measurement, true) {
            @Override
            public void doWork() throws RemoteException {
                measurement.adUnitTracker.registerOnMeasurementEventListener(wrapper);
            }
        });
    }
}
