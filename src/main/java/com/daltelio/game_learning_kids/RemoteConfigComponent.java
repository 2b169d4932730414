package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * The remote config component of the app's FirebaseApp: it makes the default remote config once.
 */
public final class RemoteConfigComponent {
    public final Context context;
    public final FirebaseApp app;
    public Record defaultConfig;

    public RemoteConfigComponent(Context context, FirebaseApp app) {
        this.context = context;
        this.app = app;
    }

    public final synchronized Record getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new Record(context);
        }
        return defaultConfig;
    }
}
