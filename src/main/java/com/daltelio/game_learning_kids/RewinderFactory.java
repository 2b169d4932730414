/*
 * Picks a source class by kind and wraps an object of that class in a LoadData. Kind 1 wraps a
 * ParcelFileDescriptor in an ObjectRewinder, and other nonzero kinds read a ByteBuffer through
 * ByteBufferReader2.
 */
package com.daltelio.game_learning_kids;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class RewinderFactory implements ClassMapper {
    public final int kind;

    public RewinderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Class getTargetClass() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Not implemented");
            case 1:
                return ParcelFileDescriptor.class;
            default:
                return ByteBuffer.class;
        }
    }

    @Override
    public final LoadData convert(Object obj) {
        switch (this.kind) {
            case 0:
                return new ObjectRewinder(obj);
            case 1:
                ParcelFileDescriptor resource2 = (ParcelFileDescriptor) obj;
                return new ObjectRewinder(resource2);
            // Every kind other than 0 and 1, negative ones included, lands here, so obj must be a
            // ByteBuffer or the cast throws ClassCastException.
            default:
                ByteBuffer resource3 = (ByteBuffer) obj;
                return new ByteBufferReader2(resource3);
        }
    }
}
