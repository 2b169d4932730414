package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * Starts the app's ads service when the app starts, then tells the callback it is done.
 */
public final class StartupInitializer {
    private StartupInitializer() {
    }

    public static void initialize(Context context, VoidCallback onComplete) {
        AdsInitializer.initialize(context);
        onComplete.execute();
    }
}
