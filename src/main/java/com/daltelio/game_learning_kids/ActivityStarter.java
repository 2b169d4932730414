/*
 * Launches a stored intent for a result from the given activity, always with request code 2, and
 * does nothing when the intent is null.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStarter extends StarterBase {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public ActivityStarter(Activity activity, Intent caller) {
        this.intent = caller;
        this.activity = activity;
        // Fixed code that the activity's result callback will receive for this launch.
        this.requestCode = 2;
    }

    @Override
    public final void start() {
        Intent intent = this.intent;
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
