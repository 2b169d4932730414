package com.daltelio.game_learning_kids;

/**
 * The keys (offset 0) or the values (offset 1) of a map that keeps its keys and values
 * alternating in one array: element i is the slot 2 * i + offset.
 */
public final class KeysOrValuesAsList extends ImmutableList {
    public final transient Object[] alternatingKeysAndValues;
    public final transient int offset;
    public final transient int size;

    public KeysOrValuesAsList(Object[] alternatingKeysAndValues, int offset, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        TempData.checkElementIndex(index, this.size);
        return this.alternatingKeysAndValues[index * 2 + this.offset];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
