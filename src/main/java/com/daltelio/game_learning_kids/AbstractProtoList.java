package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.List;

/**
 * Lists that can also be read as a plain read-only list of their elements.
 */
public abstract class AbstractProtoList extends AbstractProtobufList implements ArrayListWrapper {
    public AbstractProtoList() {
        super();
    }

    public AbstractProtoList(boolean isMutable) {
        super(isMutable);
    }

    /**
     * The elements as stored, read-only.
     */
    public List getUnderlyingElements() {
        return Collections.unmodifiableList(this);
    }

    public final List toList() {
        return getUnderlyingElements();
    }
}
