package com.daltelio.game_learning_kids;

/**
 * The shared empty repeated field: frozen, so every change throws; a message that needs to add to
 * it first takes copyAt, a writable list with room for the given number of elements.
 */
public class EmptyProtoList extends AbstractMutableList {
    public static final EmptyProtoList EMPTY = new EmptyProtoList();
    public static final EmptyProtoList INSTANCE = EMPTY;

    protected EmptyProtoList() {
        makeImmutable();
    }

    @Override
    public ProtoList copyAt(int capacity) {
        return new ProtoArrayList(new Object[capacity], 0);
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index:" + index + ", Size:0");
    }

    @Override
    public int size() {
        return 0;
    }
}
