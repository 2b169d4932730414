package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the activities an ad opens. The launcher objects of the ad SDK implement it.
 */
public interface IntentLauncher {
    int RESULT_STARTED = 5;

    /**
     * Opens uri in a viewer and returns RESULT_STARTED; throws ActivityNotFoundException when no
     * app can view it.
     */
    static int resolveUri(Uri uri, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startIntent(context, intent);
        return RESULT_STARTED;
    }

    /**
     * Starts intent, in a new task when context is not an activity.
     */
    static void startIntent(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Marks intent to open in the browser's custom tab when it has one, then leaves it to the
     * caller to start.
     */
    static void startIntentWithDefaults(Context context, Intent intent) {
        intent.putExtra("android.support.customtabs.extra.SESSION", (android.os.Parcelable) null);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
