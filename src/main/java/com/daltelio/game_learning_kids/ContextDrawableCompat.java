package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Context calls of API 21: a themed drawable, and the folder whose files are left out of backups.
 */
public abstract class ContextDrawableCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
