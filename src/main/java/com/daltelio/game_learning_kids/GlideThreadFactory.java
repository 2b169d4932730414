/*
 * Thread factory that names each thread after its pool name and a running counter.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {
    public int threadCount;
    public final String name;
    public final boolean daemon;

    public GlideThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final synchronized Thread newThread(Runnable r) {
        GlideThread thread;
        thread = new GlideThread(this, r, "glide-" + name + "-thread-" + threadCount);
        threadCount++;
        return thread;
    }
}
