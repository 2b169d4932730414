/*
 * Runs work either on a fixed background pool of four threads or on the main thread through a
 * Handler on the main Looper, created on first use; isMainThread lets callers pick which.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadExecutor extends BaseTaskExecutor {
    public volatile Handler mainHandler;
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));

    public static Handler createHandler(Looper looper) {
        // API 28 and later create an asynchronous handler directly, whose messages are not held
        // back by synchronization barriers.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        try {
            // Hidden constructor that creates an asynchronous handler on older releases.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            // If the hidden constructor is absent, inaccessible or throws, a plain synchronous
            // Handler on the same looper is returned instead.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }

    @Override
    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override
    public final void post(Runnable runnable) {
        // Double-checked locking: the volatile field lets the lock be skipped once the handler is
        // set, and the second check stops two racing threads from each creating one.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    this.mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }
}
