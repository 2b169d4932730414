/*
 * Abstract accessor around a sun.misc.Unsafe handle, which is null with the no-argument
 * constructor. Subclasses implement reading and writing at a location, and two static accessor
 * instances are kept.
 */
package com.daltelio.game_learning_kids;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {
    public final Unsafe unsafe;

    public MemoryAccessor() {
        this(null);
    }

    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public static final ListFieldSchemaFull ACCESSOR_MAIN = new ListFieldSchemaFull();

    public static final ObjectAccessor ACCESSOR_ALT = new ObjectAccessor();

    public abstract void readLong(long location, Object slot);

    public abstract void writeObject(Object slot, long location, Object value);

}
