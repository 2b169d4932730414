/*
 * Forwards activity starts to a Context, through static helpers or through the instance launch
 * method that lets subclasses act as an IntentLauncher. Every path ends in Context.startActivity
 * or Context.startActivities.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class ActivityLauncher implements IntentLauncher {

    public static void startActivity(Context context, Intent intent, Bundle bundle) {
        context.startActivity(intent, bundle);
    }

    public static void startActivities(Context context, Intent[] intents, Bundle options) {
        context.startActivities(intents, options);
    }

    /**
     * Passes a null bundle, so the activity starts with no launch options.
     */
    public static void startActivity(Context context, Intent intent) {
        startActivity(context, intent, null);
    }

    /** Starts the activity of intent from context. */
    public void launch(Context context, Intent intent) {
        startActivity(context, intent, null);
    }
}
