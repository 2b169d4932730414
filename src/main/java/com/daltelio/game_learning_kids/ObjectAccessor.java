package com.daltelio.game_learning_kids;

/**
 * The list-field schema for lists that freeze in place: freezes the list at an offset, and
 * appends one object's list to another's.
 */
public final class ObjectAccessor extends MemoryAccessor {
    public final RepeatedFieldOps ops = new RepeatedFieldOps();

    @Override
    public void readLong(long offset, Object target) {
        this.ops.readLong(offset, target);
    }

    @Override
    public void writeObject(Object target, long offset, Object value) {
        this.ops.writeObject(target, offset, value);
    }
}
