/*
 * Gives static pass-throughs to androidx core for permission requests and drawable loading, so
 * callers need no API-level checks; the private constructor keeps the class from being
 * instantiated.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Compat calls for permissions and drawables, through androidx core.
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static void requestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
        // The answer comes back through the activity's onRequestPermissionsResult with this same
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static Drawable getDrawableCompat(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }
}
