/*
 * Lets a list subclass remove elements and report its size through the fields of a
 * MutableListBuilder, which every instance is cast to.
 */
package com.daltelio.game_learning_kids;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractSubList extends AbstractList implements List {
    @Override
    public final Object remove(int index) {
        MutableListBuilder thisc = (MutableListBuilder) this;
        thisc.checkMutable();
        int size = thisc.length;
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(TextUtil.concat("index: ", index, ", size: ", size));
        }
        // The index is relative to this view, so offset shifts it into the backing range; e.g.
        // offset 4 and index 1 removes backing position 5.
        return thisc.removeAtInternal(thisc.offset + index);
    }

    @Override
    public final int size() {
        MutableListBuilder thisc = (MutableListBuilder) this;
        return thisc.length;
    }
}
