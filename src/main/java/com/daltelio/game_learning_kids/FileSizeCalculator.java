/*
 * Adds up the bytes of a file, or of every file beneath a directory, by recursing through
 * directories and summing File.length of the leaves.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import java.io.File;

public final class FileSizeCalculator {
    public final Context context;

    public FileSizeCalculator(Context context) {
        this.context = context;
    }

    public static long getFolderSize(File f) {
        long size = 0;

        if (!f.isDirectory()) {
            return f.length();
        }

        File[] fileList = f.listFiles();

        // listFiles returns null on an I/O error or when access is denied, so that directory
        // counts as 0 bytes and no exception is thrown.
        if (fileList != null) {
            for (int i = 0; i < fileList.length; i++) {

                size += getFolderSize(fileList[i]);
            }
        }
        return size;
    }
}
