package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * The operations a message type's schema performs on its messages.
 */
public interface MessageSchema2 {
    int hashCodeOf(Object message);

    boolean equalsOf(Object message, Object other);

    int sizeOf(Object message);

    GeneratedMessageLite getDefaultInstance();

    /**
     * Merges other into message.
     */
    void mergeFrom(Object message, Object other);

    /**
     * Reads data[offset, limit) into message.
     */
    void parseInto(Object message, byte[] data, int offset, int limit, LazyValue2 options) throws IOException;

    void writeTo(Object message, CodedWriter writer);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);
}
