package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Reports a failure that the ads code caught: logged with the context it happened in. As an error
 * listener of an image request it holds the activity the failure is reported for.
 */
public final class ErrorReporter {
    public final Activity activity;

    public ErrorReporter(Activity activity) {
        this.activity = activity;
    }

    public static void report(Context context, Throwable error) {
        Log.e("Ads", "Error in " + (context == null ? "unknown context" : context.getPackageName()), error);
    }
}
