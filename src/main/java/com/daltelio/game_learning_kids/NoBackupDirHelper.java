/*
 * Gets the app's no-backup files directory from a Context, running the argument and the returned
 * directory through Analytics null checks; callers use the single INSTANCE.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import java.io.File;

public final class NoBackupDirHelper {

    public static final NoBackupDirHelper INSTANCE = new NoBackupDirHelper();

    public final File getNoBackupDir(Context context) {
        Analytics.checkParameterNotNull(context, "context");
        File noBackupFilesDir = context.getNoBackupFilesDir();
        Analytics.requireNotNull(noBackupFilesDir, "context.noBackupFilesDir");
        return noBackupFilesDir;
    }
}
