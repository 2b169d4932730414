package com.daltelio.game_learning_kids;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A network request of the app's request queue: its queue, its sequence number, whether its
 * response may come from the cache, and the log of the markers it passed (eventLog).
 */
public abstract class EventRecorder {
    public RequestQueue requestQueue;
    public int sequence;
    public boolean shouldCache = true;
    public final MarkerLog eventLog = new MarkerLog();
    /** Guards the request's error listener while the delivery reads it. */
    public final Object errorLock = new Object();

    /** Records a step of the request, with the thread that took it. */
    public final void addMarker(String tag) {
        eventLog.addEvent(tag, Thread.currentThread().getId());
    }

    /** Ends the request: it leaves its queue, and its markers are written with tag as the last. */
    public final void finish(String tag) {
        if (requestQueue != null) {
            synchronized (requestQueue.currentRequests) {
                ((Set) requestQueue.currentRequests).remove(this);
            }
        }
        addMarker(tag);
        eventLog.writeAll(toString());
    }

    /** The markers of one request, each with its thread and time. */
    public static final class MarkerLog {
        public final List<String> names = new ArrayList<>();
        public final List<Long> threads = new ArrayList<>();
        public final List<Long> times = new ArrayList<>();
        public boolean finished;

        public final synchronized void addEvent(String name, long threadId) {
            if (finished) {
                throw new IllegalStateException("Marker added to finished log");
            }
            names.add(name);
            threads.add(threadId);
            times.add(SystemClock.elapsedRealtime());
        }

        /** Ends the log and writes each marker with the time since the previous one. */
        public final synchronized void writeAll(String header) {
            finished = true;
            if (times.isEmpty()) {
                return;
            }
            long previous = times.get(0);
            android.util.Log.d("Volley", "(" + (times.get(times.size() - 1) - previous) + " ms) " + header);
            for (int i = 0; i < names.size(); i++) {
                long time = times.get(i);
                android.util.Log.d("Volley", "(+" + (time - previous) + ") [" + threads.get(i) + "] " + names.get(i));
                previous = time;
            }
        }
    }
}
