package com.daltelio.game_learning_kids;

/**
 * A loaded value (bitmap, drawable, file) that can be handed out and then freed.
 */
public interface Resource {
    Object get();

    /** Frees what the value holds; it must not be used afterwards. */
    void recycle();

    default Class getResourceClass() {
        return get().getClass();
    }

    default int getSize() {
        return 1;
    }

    /** The bytes the value takes, by which caches weigh it. */
    default int byteCount() {
        return getSize();
    }
}
