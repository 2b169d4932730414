/*
 * A Set base whose size comes from the subclass's elementCount; size is final, so both always
 * agree.
 */
package com.daltelio.game_learning_kids;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet extends AbstractSet implements Set {
    public AbstractSizedSet() {
    }

    public abstract int elementCount();

    @Override
    public final int size() {
        return this.elementCount();
    }
}
