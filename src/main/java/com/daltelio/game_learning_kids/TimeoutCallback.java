package com.daltelio.game_learning_kids;

import android.content.Context;

import java.io.IOException;

/**
 * Told when a wait ran out.
 */
public interface TimeoutCallback {
    void onTimeout();

    /**
     * The device's advertising id. Play services is not on this device, so there is none.
     */
    static AdIdInfo fetch(Context context) throws IOException {
        context.getClass();
        throw new IOException("Advertising id is not available: Google Play services is missing");
    }
}
