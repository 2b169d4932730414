package com.daltelio.game_learning_kids;

import android.os.Looper;

import java.io.Closeable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The app's database base: a subclass makes its open helper from the configuration (init) and
 * names its tables for the invalidation tracker. Transactions and statements run on the writable
 * database; none of them may run on the main thread unless main-thread queries are allowed.
 */
public abstract class RoomDatabase implements DatabaseHost, Closeable {
    public SqlDatabase openHelper;
    public InvalidationTracker invalidationTracker;
    public boolean allowMainThreadQueries;
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();

    public RoomDatabase() {
    }

    /** Makes the open helper and the invalidation tracker of this database. */
    public void init(ItemDescriptor configuration) {
        this.openHelper = createOpenHelper(configuration);
        this.invalidationTracker = createInvalidationTracker();
    }

    public abstract SqlDatabase createOpenHelper(ItemDescriptor configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    public SqlDatabase getOpenHelper() {
        return this.openHelper;
    }

    public boolean isOpen() {
        SqlDatabase helper = this.openHelper;
        return helper != null && helper.getWritableDatabase().isOpen();
    }

    @Override
    public void assertNotMainThread() {
        if (!this.allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        assertNotMainThread();
        SqlDatabase3 database = this.openHelper.getWritableDatabase();
        this.invalidationTracker.syncTriggers(database);
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        this.openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    /** Ends the transaction; once none is left open, the tracker checks the tables for changes. */
    public void endTransaction() {
        SqlDatabase3 database = this.openHelper.getWritableDatabase();
        database.endTransaction();
        if (!database.inTransaction()) {
            this.invalidationTracker.refreshVersions(database);
        }
    }

    public boolean inTransaction() {
        return this.openHelper.getWritableDatabase().inTransaction();
    }

    @Override
    public TimedValues compileStatement(String sql) {
        assertNotMainThread();
        return this.openHelper.getWritableDatabase().compileStatement(sql);
    }

    /** Closes the database once no transaction holds the close lock. */
    @Override
    public void close() {
        if (this.openHelper == null) {
            return;
        }
        ReentrantReadWriteLock.WriteLock lock = this.closeLock.writeLock();
        lock.lock();
        try {
            this.openHelper.close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot close the database", e);
        } finally {
            lock.unlock();
        }
    }
}
