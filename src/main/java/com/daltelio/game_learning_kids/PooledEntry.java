/*
 * Reusable entry holding a payload with a type and position, handed out from a shared ArrayDeque
 * pool and compared by all three fields.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayDeque;

public final class PooledEntry {
    public static final ArrayDeque POOL;
    public Object payload;
    public int type;
    public int position;

    static {
        char[] chars = CharTable.CHARS;
        POOL = new ArrayDeque(0);
    }

    /**
     * Polls the pool under its monitor, or allocates when the pool is empty, then resets type and
     * position to 0 so a reused entry keeps no old values.
     */
    public static PooledEntry obtain(Object payload) {
        ArrayDeque pool = POOL;
        PooledEntry entry;
        synchronized (pool) {
            entry = (PooledEntry) pool.poll();
        }

        if (entry == null) {
            entry = new PooledEntry();
        }

        entry.payload = payload;
        entry.type = 0;
        entry.position = 0;

        return entry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PooledEntry other)) {
            return false;
        }

        return this.type == other.type &&
                this.position == other.position &&
                this.payload.equals(other.payload);
    }

    /**
     * Payload must be non-null here and in equals; e.g. position 2, type 1, payload hash 5 gives
     * (2*31+1)*31+5 = 1958.
     */
    @Override
    public final int hashCode() {
        int result = this.position;
        result = 31 * result + this.type;
        result = 31 * result + this.payload.hashCode();
        return result;
    }
}
