package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

/**
 * The image engine's side of the memory cache: a resource evicted from it is recycled, on the
 * main thread.
 */
public final class MarkerImpl implements MarkerInterface4 {
    public final ResourceRecycler resourceListener = new ResourceRecycler();

    /**
     * Recycles resources on the main thread, after the current frame when asked to.
     */
    public static final class ResourceRecycler {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public boolean isRecycling;

        public synchronized void notifyRemoved(final Resource resource, boolean forceNextFrame) {
            if (this.isRecycling || forceNextFrame) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        resource.recycle();
                    }
                });
            } else {
                this.isRecycling = true;
                resource.recycle();
                this.isRecycling = false;
            }
        }
    }
}
