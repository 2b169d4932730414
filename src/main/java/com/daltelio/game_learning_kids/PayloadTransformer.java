package com.daltelio.game_learning_kids;

/** Transforms received content before it is inserted. */
public interface PayloadTransformer {
    ContentPayload transform(ContentPayload payload);
}
