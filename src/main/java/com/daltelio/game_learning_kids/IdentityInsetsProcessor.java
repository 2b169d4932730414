/*
 * Returns each ContentPayload unchanged, acting as a no-op PayloadTransformer.
 */
package com.daltelio.game_learning_kids;

public final class IdentityInsetsProcessor implements PayloadTransformer {
    @Override
    public final ContentPayload transform(ContentPayload contentPayload) {
        return contentPayload;
    }
}
