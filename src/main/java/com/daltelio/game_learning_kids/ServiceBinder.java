package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the calls waiting on a bound remote service. tasks holds the queued calls, pendingTasks
 * the completers still waiting for an answer; both are guarded by lock. Work for the service runs
 * on one background handler thread, named after the service.
 */
public class ServiceBinder {
    public final Object lock = new Object();
    public final List tasks = new ArrayList();
    public final Set pendingTasks = new HashSet();
    public final WeakReference binderRef;
    public final Logger2 logger;
    public final String descriptor;
    public Handler handler;
    public boolean bound;

    public ServiceBinder(Context context, Logger2 logger, String descriptor) {
        this.binderRef = new WeakReference(context);
        this.logger = logger;
        this.descriptor = descriptor;
    }

    public final Handler getHandler() {
        synchronized (this.lock) {
            if (this.handler == null) {
                HandlerThread thread = new HandlerThread(this.descriptor, 10);
                thread.start();
                this.handler = new Handler(thread.getLooper());
            }
            return this.handler;
        }
    }

    /**
     * Drops the connection: no call waits on the service any more.
     */
    public final void release() {
        this.bound = false;
        this.tasks.clear();
        this.pendingTasks.clear();
    }
}
