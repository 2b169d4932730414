package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * What the messaging client knows of the app: its context and its version.
 */
public final class MessagingStore {
    public final Context context;

    public MessagingStore(Context context) {
        this.context = context;
    }
}
