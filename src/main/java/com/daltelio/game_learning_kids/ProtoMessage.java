package com.daltelio.game_learning_kids;

/**
 * A protobuf message as other code holds it: it can say how many bytes it serializes to.
 */
public interface ProtoMessage {
    int getSerializedSize();
}
