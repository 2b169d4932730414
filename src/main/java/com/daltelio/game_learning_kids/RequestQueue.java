/*
 * Tracks request tasks and callbacks behind one shared lock object whose type depends on the
 * constructor. In the set-based role, resumeRequests restarts every unfinished task or parks it in
 * pending while paused, flushPending later starts the idle ones and empties pending, and
 * removeRequest drops a task from both collections. In the kind-1 role, enqueue and drainQueue
 * form a single-drainer callback queue guarded by the plain lock. The File and Context
 * constructors end in a kind-3 instance over a disk-backed HttpClient, marked unpaused.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One class with several roles, picked by kind. From the int constructor, 1 gives a plain lock
 * with a lazily built callback queue, and any other value gives a weak set of tasks plus a pending
 * list. Kind 2 joins numbers into a StringBuilder, kind 3 wraps a Util, and kind 4 holds a string
 * and a plan name. lock, pending and paused mean different things in each role. Kind 5, from the
 * (DiskRequestCache, ValueCallback) constructor, is the download request queue: requests wait in
 * cacheQueue or networkQueue (by priority) for the cache dispatcher and the network dispatchers
 * (Analytics.startWorkerPool starts them), which hand results to delivery on the main thread.
 */
public final class RequestQueue
implements ValueAppender {
    public int kind;
    public final Object lock;
    public Object pending;
    public boolean paused;
    public Object cacheQueue;
    public Object networkQueue;
    public Object cache;
    public Object network;
    public Object delivery;
    public Object dispatchers;
    public Object cacheDispatcher;
    public Object currentRequests;
    public Object sequenceGenerator;
    public final ArrayList eventListeners = new ArrayList();

    public RequestQueue(int n) {
        this.kind = n;
        if (n != 1) {
            // Tasks are held through a WeakHashMap-backed set, so a task no longer referenced
            // elsewhere can drop out without removeRequest; pending keeps strong references.
            this.lock = Collections.newSetFromMap(new WeakHashMap());
            this.pending = new ArrayList();
            return;
        }
        this.lock = new Object();
    }

    public RequestQueue(DiskRequestCache cache, ValueCallback network) {
        this.kind = 5;
        this.lock = new Object();
        this.cache = cache;
        this.network = network;
        this.cacheQueue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.delivery = new BufferPool(new Handler(Looper.getMainLooper()), 0);
        this.dispatchers = new NetworkDispatchThread[4];
        this.currentRequests = new HashSet();
        this.sequenceGenerator = new AtomicInteger();
    }

    /** Tells the queue's event listeners that a request has been queued. */
    public final void dispatchPending() {
        // The list's monitor is held for the whole loop, so another thread cannot add or remove
        // listeners mid-run. Each entry must be a Runnable.
        synchronized (this.eventListeners) {
            for (int i = 0; i < this.eventListeners.size(); i++) {
                ((Runnable) this.eventListeners.get(i)).run();
            }
        }
    }

    public RequestQueue(Context context) {
        this(RequestQueue.cacheDirectory(context));
    }

    public RequestQueue(Util util) {
        this.kind = 3;
        this.paused = true;
        this.lock = util;
        this.pending = util.eventListenerFactory;
    }

    public RequestQueue(AppendTarget appendTarget, StringBuilder stringBuilder) {
        this.kind = 2;
        this.pending = appendTarget;
        this.lock = stringBuilder;
        this.paused = true;
    }

    public RequestQueue(File file) {
        // Example: a 64 GiB disk gives about 1.37 GB, cut to 52428800 bytes (50 MiB); a 100 MiB
        // disk gives 2097152 bytes, raised to 5242880 (5 MiB).
        this(file, Math.max(Math.min(RequestQueue.estimateCacheSize(file), 52428800L), 5242880L));
    }

    public RequestQueue(File file, long l) {
        this(new Util(RequestQueue.newHttpClient(file, l)));
        // The Util constructor sets paused to true and this line clears it, so file-backed queues
        // start unpaused.
        this.paused = false;
    }

    public RequestQueue(String string2, int n) {
        this.kind = 4;
        this.lock = string2;
        if (n != 1) {
            // string2 is reused after lock has kept the caller's string. n 1 gives monthly with
            // paused true, n 2 gives yearly with paused true, and any other n gives an empty plan
            // name with paused false.
            string2 = n != 2 ? "" : "yearly";
            this.paused = n == 2;
        } else {
            this.paused = true;
            string2 = "monthly";
        }
        this.pending = string2;
    }

    private static File cacheDirectory(Context context) {
        StringBuilder stringBuilder = Utils.sharedBuilder;
        File file = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    // A fiftieth of the disk size; the caller clamps it to 5 to 50 MiB.
    private static long estimateCacheSize(File file) {
        StringBuilder stringBuilder = Utils.sharedBuilder;
        long l = 5242880L;
        try {
            StatFs statFs = new StatFs(file.getAbsolutePath());
            // Total bytes are the block count times the block size. StatFs throws
            // IllegalArgumentException for a path it cannot read, and then the 5 MiB default is
            // returned.
            l = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50L;
            return l;
        }
        catch (IllegalArgumentException illegalArgumentException) {
            return l;
        }
    }

    private static HttpClient newHttpClient(File file, long l) {
        HttpClient httpClient = new HttpClient();
        httpClient.dispatcher = new Dispatcher(file, l);
        return httpClient;
    }

    @Override
    public final void appendValue(AppendContext appendContext, int n) {
        // Kind 2 only: paused marks that nothing has been written yet, so calls with 3, 5 and 8
        // append "3, 5, 8". appendContext is not used.
        StringBuilder stringBuilder = (StringBuilder)this.lock;
        if (this.paused) {
            this.paused = false;
        } else {
            stringBuilder.append(", ");
        }
        stringBuilder.append(n);
    }

    public final void drainQueue(TaskBase object) {
        Object object2 = this.lock;
        synchronized (object2) {
            // Returns at once when nothing was ever enqueued or another caller is already
            // draining; paused marks a drain in progress.
            if (this.pending == null) return;
            if (this.paused) {
                return;
            }
            this.paused = true;
        }
        do {
            ResultCallback resultCallback;
            object2 = this.lock;
            // The lock is taken for each poll and released before onError, so callbacks can
            // enqueue more work, which this same loop then delivers. paused is cleared only when
            // the queue is found empty, and every callback receives the same object.
            synchronized (object2) {
                resultCallback = (ResultCallback)((Queue)this.pending).poll();
                if (resultCallback == null) {
                    this.paused = false;
                    return;
                }
            }
            resultCallback.onError(object);
        } while (true);
    }

    public final void enqueue(ResultCallback object) {
        Object object2 = this.lock;
        synchronized (object2) {
            if (this.pending == null) {
                // The queue is created on first use; the same callback may be added more than
                // once.
                this.pending = new ArrayDeque();
            }
            ((Queue)this.pending).add(object);
            return;
        }
    }

    public final void flushPending() {
        this.paused = false;
        // Starts each tracked task that has neither a resource nor a run in progress, then empties
        // pending, since the parked tasks are covered by that pass.
        for (RequestTask requestTask : (ArrayList<RequestTask>)CharTable.snapshot((Set)this.lock)) {
            if (requestTask.isResourceSet() || requestTask.isRunning()) continue;
            requestTask.begin();
        }
        ((List)this.pending).clear();
    }

    public final void resumeRequests() {
        for (RequestTask requestTask : (ArrayList<RequestTask>)CharTable.snapshot((Set)(Set)this.lock)) {
            if (requestTask.isResourceSet() || requestTask.isCancelled()) continue;
            // Each unfinished, uncancelled task is cleared first. While paused it is parked in
            // pending instead of begun, and a task parked twice appears there twice.
            requestTask.clear();
            if (!this.paused) {
                requestTask.begin();
                continue;
            }
            ((List)this.pending).add(requestTask);
        }
    }

    public final boolean removeRequest(RequestTask requestTask) {
        if (requestTask == null) {
            return true;
        }
        boolean bl = ((Set)this.lock).remove(requestTask);
        // The pending removal is the left operand, so it always runs even when the set already
        // held the task. A null task counts as removed, and clear() is called only when either
        // collection held the task.
        boolean bl2 = ((List)this.pending).remove(requestTask) || bl;
        if (bl2) {
            requestTask.clear();
        }
        return bl2;
    }

    @Override
    public final String toString() {
        int n = this.kind;
        // Only kind 0 gives the summary, e.g. {numRequests=3, isPaused=false} after the default
        // text; every other kind returns the default text alone.
        if (n != 0) {
            if (n != 1) {
                return super.toString();
            }
            return super.toString();
        }
        n = ((Set)this.lock).size();
        boolean bl = this.paused;
        return super.toString() + "{numRequests=" + n + ", isPaused=" + bl + "}";
    }
}
