package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

/**
 * A measurement task run later on the main thread: updateScheduled runs it after a delay (and
 * remembers when), cancel drops it; flushPending runs it now. pending counts the runs asked for
 * while it was waiting.
 */
public abstract class UploadTaskBase implements Runnable {
    public static volatile Handler handler;

    public final Runnable runner;
    public volatile long scheduledTime;
    public int pending;

    public UploadTaskBase() {
        this.runner = new Runnable() {
            @Override
            public void run() {
                UploadTaskBase.this.scheduledTime = 0L;
                UploadTaskBase.this.run();
            }
        };
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (UploadTaskBase.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    public final void updateScheduled(long delayMillis) {
        cancel();
        if (delayMillis >= 0) {
            this.scheduledTime = System.currentTimeMillis();
            this.pending++;
            if (!getHandler().postDelayed(this.runner, delayMillis)) {
                this.scheduledTime = 0L;
            }
        }
    }

    public final void cancel() {
        this.scheduledTime = 0L;
        getHandler().removeCallbacks(this.runner);
    }

    public final void flushPending() {
        cancel();
        run();
    }
}
