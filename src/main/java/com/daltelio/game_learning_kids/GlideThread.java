package com.daltelio.game_learning_kids;

import android.os.Process;

/**
 * A worker thread of the image loader; it runs at background priority so it does not slow the
 * screen, and as a daemon when its factory says so.
 */
public final class GlideThread extends Thread {
    public final GlideThreadFactory factory;

    public GlideThread(GlideThreadFactory factory, Runnable runnable, String name) {
        super(runnable, name);
        this.factory = factory;
        setDaemon(factory.daemon);
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.run();
    }
}
