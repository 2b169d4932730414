package com.daltelio.game_learning_kids;

/**
 * A stored long value (a first-open time, a last-upload time) that starts at 0, read and written
 * as a whole. Made with a kind, it also serves as a shape's default straight edge.
 */
public final class Counter extends CacheFactory {
    public final int kind;
    private long value;

    public Counter() {
        this(0);
    }

    public Counter(int kind) {
        this.kind = kind;
    }

    public final synchronized long read() {
        return value;
    }

    public final synchronized void write(long value) {
        this.value = value;
    }
}
