/*
 * Deletes one named file from the app's private storage through the Context it was given; delete
 * is synchronized on the instance, so calls on the same remover run one at a time.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import java.util.HashMap;

public final class FileRemover {

    public final Context context;
    public final String fileName;

    public static final HashMap cache = new HashMap<>();

    public FileRemover(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public final synchronized void delete() {
        context.deleteFile(fileName);
    }
}
