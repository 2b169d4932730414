/*
 * Static wrappers over Context's external cache, external files (for type str) and OBB directory
 * arrays, one entry per storage volume.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import java.io.File;

public abstract class StorageDirs {
    public static File[] getExternalCacheDirs(Context context) {
        return context.getExternalCacheDirs();
    }

    public static File[] getExternalFilesDirs(Context context, String str) {
        return context.getExternalFilesDirs(str);
    }

    public static File[] getObbDirs(Context context) {
        return context.getObbDirs();
    }
}
