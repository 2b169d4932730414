package com.daltelio.game_learning_kids;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The candidate byte strings a Source.select call matches its next bytes against, in order.
 */
public final class SelectOptions extends AbstractList<ByteString3> implements RandomAccess {
    public final ByteString3[] byteStrings;

    public SelectOptions(ByteString3... byteStrings) {
        this.byteStrings = byteStrings;
    }

    @Override
    public ByteString3 get(int i) {
        return this.byteStrings[i];
    }

    @Override
    public int size() {
        return this.byteStrings.length;
    }
}
