package com.daltelio.game_learning_kids;

/**
 * Abstract read and write access to a slot at a long location, with two shared accessor instances.
 */
public abstract class MemoryAccessor {
    public static final ListFieldSchemaFull ACCESSOR_MAIN = new ListFieldSchemaFull();

    public static final ObjectAccessor ACCESSOR_ALT = new ObjectAccessor();

    public abstract void readLong(long location, Object slot);

    public abstract void writeObject(Object slot, long location, Object value);

}
