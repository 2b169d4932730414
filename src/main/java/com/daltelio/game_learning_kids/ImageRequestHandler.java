package com.daltelio.game_learning_kids;

import android.net.NetworkInfo;

/** Loads the images of the requests it can handle (by uri scheme). */
public abstract class ImageRequestHandler {
    public abstract boolean canHandle(ImageRequest request);

    public abstract BridgeModel load(ImageRequest request, int networkPolicy);

    /** How many times a failed load may be retried. */
    public int getRetryCount() {
        return 0;
    }

    public boolean shouldRetry(NetworkInfo info) {
        return false;
    }
}
