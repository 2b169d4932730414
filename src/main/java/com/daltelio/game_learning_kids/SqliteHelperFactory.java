/*
 * Builds the database object for one of two sources chosen by type. Type 0 delegates to an
 * AutoCloseableSupplier; any other type builds a DatabaseHelper from an OpenHelperDelegate's
 * context, name, callback and downgrade flag. The file goes under the no-backup directory only
 * when the API level is 23 or higher, a name is set and useNoBackup is on.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;

public final class SqliteHelperFactory extends OpenerBase implements Marker23 {
    public final int type;
    public final Object source;

    public final AutoCloseable createDatabase() {
        Object obj = this.source;
        SQLiteOpenHelper helper;
        switch (type) {
            case 0:
                // source must be the class this type expects, or the cast throws
                // ClassCastException.
                return ((AutoCloseableSupplier) obj).open();
            default:
                if (Build.VERSION.SDK_INT < 23 || ((OpenHelperDelegate) obj).name == null || !((OpenHelperDelegate) obj).useNoBackup) {
                    OpenHelperDelegate delegate = (OpenHelperDelegate) obj;
                    helper = new DatabaseHelper(delegate.context, delegate.name, new BufferPool(null, 7), delegate.callback, delegate.allowDowngrade);
                } else {
                    // Keep the database file in the no-backup directory.
                    OpenHelperDelegate delegate = (OpenHelperDelegate) obj;
                    Context context = delegate.context;
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    // The delegate's name becomes a file inside the no-backup directory, and its
                    // absolute path replaces the plain name.
                    File file = new File(noBackupFilesDir, delegate.name);
                    Context context2 = delegate.context;
                    String absolutePath = file.getAbsolutePath();
                    BufferPool bufferPool = new BufferPool(null, 7);
                    OpenHelperCallback callback = delegate.callback;
                    boolean allowDowngrade = delegate.allowDowngrade;
                    helper = new DatabaseHelper(context2, absolutePath, bufferPool, callback, allowDowngrade);
                }
                // Applied after construction in both branches, so write-ahead logging follows the
                // delegate wherever the file lives.
                helper.setWriteAheadLoggingEnabled(((OpenHelperDelegate) obj).writeAheadLogging);
                return helper;
        }
    }

    public SqliteHelperFactory(final Object obj, final int p0) {
        super();
        this.type = p0;
        this.source = obj;
    }
}
