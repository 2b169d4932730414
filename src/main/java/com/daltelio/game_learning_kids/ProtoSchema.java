package com.daltelio.game_learning_kids;

/**
 * A message type's schema with every operation the runtime asks of it, under both of its older
 * interfaces.
 */
public interface ProtoSchema extends MessageSchema, MessageSchema2 {
    void writeTo(Object message, ProtoWriter2 writer);

    String toString(Object message);
}
