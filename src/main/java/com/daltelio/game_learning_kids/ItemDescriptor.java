package com.daltelio.game_learning_kids;

import android.content.Context;

/** What an open helper is built from: the database's context, file name and schema callback. */
public final class ItemDescriptor {
    public final Context context;
    public final String name;
    public final DatabaseErrorHandler callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public ItemDescriptor(Context context, String name, DatabaseErrorHandler callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
