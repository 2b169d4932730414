/*
 * An ImageRequestHandler that accepts every request, then refuses to load any, throwing
 * IllegalStateException naming the request.
 */
package com.daltelio.game_learning_kids;

public final class UnrecognizedRequestHandler
        extends ImageRequestHandler {

    @Override
    public final boolean canHandle(ImageRequest imageRequest) {
        return true;
    }

    @Override
    public final BridgeModel load(ImageRequest imageRequest, int i) {
        throw new IllegalStateException("Unrecognized type of request: " + imageRequest);
    }
}
