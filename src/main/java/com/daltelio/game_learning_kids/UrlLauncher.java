/*
 * Opens a URI with whatever app handles a view intent, in a new task so a non-activity context
 * also works; when no app can handle it, a warning is logged and nothing is thrown.
 */
package com.daltelio.game_learning_kids;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens a web page in the browser.
 */
public final class UrlLauncher {
    public static void openUrl(Uri uri, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("Ads", "No browser to open " + uri, e);
        }
    }
}
