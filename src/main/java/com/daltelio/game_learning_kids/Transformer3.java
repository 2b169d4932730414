/*
 * A single step that maps one ContentPayload to another ContentPayload.
 */
package com.daltelio.game_learning_kids;

public interface Transformer3 {
    ContentPayload transform(final ContentPayload payload);
}
