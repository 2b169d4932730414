/*
 * Per-message-class operations that GeneratedBuilder gets from SchemaRegistry: parsing bytes into
 * a message, copying fields, freezing and checking initialization, plus equality, hashing, size
 * and writing.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public interface MessageSchema {

    void mergeFrom(Object message, ProtoWriter2 writer)
            throws IOException;

    void parseFrom(Object message, byte data[], int offset, int length, LazyValue2 options)
            throws IOException;

    void copyFields(Object target, Object source);

    void makeImmutable(Object message);

    boolean isEqual(Object first, Object second);

    boolean isInitialized(Object message);

    int computeHash(Object message);

    int getSerializedSize(Object message);

    GeneratedMessageLite newInstance();
}
