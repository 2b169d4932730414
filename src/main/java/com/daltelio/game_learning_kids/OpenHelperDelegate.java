/*
 * Wraps a database helper that is created lazily on first use. The constructor rejects a null
 * context or callback and builds a Lazy around SqliteHelperFactory. close and
 * setWriteAheadLoggingEnabled compare the lazy value with AppHelper.instanceSix so they never
 * force the helper into existence. getDao always creates it.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class OpenHelperDelegate implements SqlDatabase {
    public final boolean allowDowngrade;
    public final DatabaseErrorHandler callback;
    public final Context context;
    public final Lazy lazyDelegate;
    public final String name;
    public final boolean useNoBackup;
    /**
     * This is the last requested write-ahead-logging setting. It is recorded even when no helper
     * existed at the time of the call.
     */
    public boolean writeAheadLogging;

    public OpenHelperDelegate(Context context, String name, DatabaseErrorHandler databaseErrorHandler, boolean useNoBackup, boolean allowDowngrade) {
        AppUtils.checkParameterNotNull(context, "context");
        AppUtils.checkParameterNotNull(databaseErrorHandler, "callback");
        this.context = context;
        this.name = name;
        this.callback = databaseErrorHandler;
        this.useNoBackup = useNoBackup;
        this.allowDowngrade = allowDowngrade;
        SqliteHelperFactory sqliteHelperFactory = new SqliteHelperFactory(this, 1);
        this.lazyDelegate = new Lazy(sqliteHelperFactory);
    }

    @Override
    public final void close() {
        // Only close if the helper has already been created
        if (this.lazyDelegate.value != AppHelper.instanceSix) {
            getDatabase().close();
        }
    }


    public final DatabaseHelper getDatabase() {
        // The first call builds the helper through the factory, and every later call returns the
        // same instance.
        return (DatabaseHelper) this.lazyDelegate.getValue();
    }

    @Override
    public final SqlDatabase3 getDao() {
        return getDatabase().getDao(true);
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        // The helper is reached only if it already exists. Otherwise only the field below is
        // updated.
        if (this.lazyDelegate.value != AppHelper.instanceSix) {
            DatabaseHelper db = getDatabase();
            AppUtils.checkParameterNotNull(db, "sQLiteOpenHelper");
            db.setWriteAheadLoggingEnabled(z);
        }
        this.writeAheadLogging = z;
    }
}
