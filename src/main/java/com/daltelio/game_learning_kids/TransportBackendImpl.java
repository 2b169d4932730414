package com.daltelio.game_learning_kids;

import android.os.Build;

/**
 * The backend the app registers: it stamps each event with the device's model and SDK level.
 */
public final class TransportBackendImpl implements TransportBackend {
    public final String name;

    public TransportBackendImpl(String name) {
        this.name = name;
    }

    @Override
    public final Event prepare(Event event) {
        return event.withMetadata("sdk-version", String.valueOf(Build.VERSION.SDK_INT))
                .withMetadata("model", String.valueOf(Build.MODEL));
    }
}
