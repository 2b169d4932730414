/*
 * Keeps a source object (a ProtoMessage or an EmptyMapHolder) with fields for a cached value, a
 * timestamp and a tag.
 */
package com.daltelio.game_learning_kids;

public final class LazyValue2 {
    public long timestamp;
    public final Object source;
    public Object cached;
    public int tag;

    public LazyValue2(ProtoMessage protoMessage) {
        // getClass() here throws NullPointerException on a null argument.
        protoMessage.getClass();
        this.source = protoMessage;
    }

    public LazyValue2(EmptyMapHolder emptyMapGenerated) {
        emptyMapGenerated.getClass();
        this.source = emptyMapGenerated;
    }
}
