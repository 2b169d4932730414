package com.daltelio.game_learning_kids;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.widget.Toast;

/**
 * Static helpers that the drawing screens and the text layout code share: the storage permission
 * the drawing screens save with, and the text direction of a StaticLayout builder.
 */
public final class LayoutBuilders {

    private LayoutBuilders() {
    }

    /** Whether the app may write pictures to shared storage. */
    public static boolean isStoragePermitted(Activity activity) {
        return ResourceCompatUtils.checkSelfPermissionCompat(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Tells the child that the picture cannot be saved without the storage permission. */
    public static void onPermissionDenied(Activity activity) {
        if (!isStoragePermitted(activity)) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.save_alert), Toast.LENGTH_LONG).show();
        }
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }
}
