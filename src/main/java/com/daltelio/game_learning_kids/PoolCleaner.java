package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Evicts idle pooled connections. Each idle connection is kept as the time (System.nanoTime) it
 * became idle; computeWaitNanos drops those idle longer than keepAliveNanos, or the oldest when
 * more than maxIdle are idle, and tells the cleaner how long to wait before the next pass (-1 when
 * nothing is left to watch).
 */
public final class PoolCleaner {
    public final int maxIdle;
    public final long keepAliveNanos;
    public final ArrayList<Long> idleSince = new ArrayList<>();

    public PoolCleaner(int maxIdle, long keepAliveNanos) {
        this.maxIdle = maxIdle;
        this.keepAliveNanos = keepAliveNanos;
    }

    public final synchronized void release(long now) {
        idleSince.add(now);
        notifyAll();
    }

    public final synchronized long computeWaitNanos(long now) {
        long longestIdle = -1L;
        Long oldest = null;
        for (Iterator<Long> it = idleSince.iterator(); it.hasNext(); ) {
            Long since = it.next();
            long idle = now - since;
            if (idle > longestIdle) {
                longestIdle = idle;
                oldest = since;
            }
        }
        if (oldest == null) {
            return -1L;
        }
        if (longestIdle >= keepAliveNanos || idleSince.size() > maxIdle) {
            idleSince.remove(oldest);
            return 0L;
        }
        return keepAliveNanos - longestIdle;
    }
}
