package com.daltelio.game_learning_kids;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;
import android.util.Base64;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's open helper, in two roles.
 *
 * As the open helper of a database built from an OpenHelperCallback (SqliteHelperFactory), it
 * hands the schema steps to that callback and gives the database as an SqlDatabase3 (getDao).
 *
 * As the transport's event store (no callback), its schema is the event store's (Reporter), and
 * it runs store steps in transactions (execute), loads the events of a transport context
 * (queryEvents), drops events older than the clean-up age (cleanUp) and runs scheduled work on
 * its executor (enqueue).
 */
public class DatabaseHelper extends SQLiteOpenHelper implements DataSet, DataSource {
    public final Context context;
    public final BufferPool dbRef;
    public final OpenHelperCallback callback;
    public final boolean allowDataLossOnRecovery;
    /** How many events one load returns at most (the event store's load batch size). */
    public Validator validator;
    public Executor executor;
    public Database wrappedDatabase;

    public DatabaseHelper(Context context, String name, BufferPool dbRef, final OpenHelperCallback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback != null ? callback.version : Reporter.SCHEMA_VERSION, callback == null ? null : new android.database.DatabaseErrorHandler() {
            @Override
            public void onCorruption(SQLiteDatabase dbObj) {
                callback.onCorruption(dbObj);
            }
        });
        this.context = context;
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    // ---- open helper role ----

    /** The database, writable or readable, as an SqlDatabase3; the same wrapper while it is open. */
    public final synchronized SqlDatabase3 getDao(boolean writable) {
        SQLiteDatabase db = writable ? getWritableDatabase() : getReadableDatabase();
        return wrap(db);
    }

    public final synchronized Database wrap(SQLiteDatabase db) {
        Database wrapped = this.wrappedDatabase;
        if (wrapped == null || wrapped.database != db) {
            wrapped = new Database(db);
            this.wrappedDatabase = wrapped;
        }
        return wrapped;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        if (this.callback != null) {
            this.callback.onConfigure(wrap(db));
        } else {
            Reporter.defaultInstance.onConfigure(db);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (this.callback != null) {
            this.callback.onCreate(wrap(db));
        } else {
            Reporter.defaultInstance.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (this.callback != null) {
            this.callback.onUpgrade(wrap(db), oldVersion, newVersion);
        } else {
            Reporter.defaultInstance.onUpgrade(db, oldVersion, newVersion);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (this.callback != null) {
            this.callback.onDowngrade(wrap(db), oldVersion, newVersion);
        } else {
            Reporter.defaultInstance.onDowngrade(db, oldVersion, newVersion);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (this.callback != null) {
            this.callback.onOpen(wrap(db));
        }
    }

    @Override
    public synchronized void close() {
        super.close();
        this.wrappedDatabase = null;
    }

    // ---- event store role ----

    /** Runs step against the writable database in one transaction and returns its result. */
    public final Object execute(SqlFunction step) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = step.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs work on the store's executor (one background thread, made on first use). */
    public final void enqueue(Runnable work) {
        synchronized (this) {
            if (this.executor == null) {
                this.executor = Executors.newSingleThreadExecutor();
            }
        }
        this.executor.execute(work);
    }

    /** Deletes the events older than the event store's clean-up age; returns how many. */
    @Override
    public final int cleanUp() {
        long oldest = System.currentTimeMillis() - Reporter.defaultInstance.getEventCleanUpAge();
        return (Integer) execute(new SqlFunction() {
            @Override
            public Object apply(Object arg) {
                return ((SQLiteDatabase) arg).delete("events", "timestamp_ms < ?", new String[]{String.valueOf(oldest)});
            }
        });
    }

    /** Adds record's count to the events of its source dropped for its reason. */
    @Override
    public final void insertEvent(final EventRecord record) {
        execute(new SqlFunction() {
            @Override
            public Object apply(Object arg) {
                SQLiteDatabase db = (SQLiteDatabase) arg;
                db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
                String[] key = {record.name, String.valueOf(record.reason.code)};
                Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
                boolean exists;
                try {
                    exists = cursor.getCount() > 0;
                } finally {
                    cursor.close();
                }
                if (exists) {
                    db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                            new Object[]{record.count, record.name, record.reason.code});
                } else {
                    ContentValues values = new ContentValues();
                    values.put("log_source", record.name);
                    values.put("reason", record.reason.code);
                    values.put("events_dropped_count", record.count);
                    db.insert("log_event_dropped", null, values);
                }
                return null;
            }
        });
    }

    /** At most limit events of the context, oldest first, with their payloads. */
    public final ArrayList queryEvents(SQLiteDatabase db, TransportContext transportContext, int limit) {
        ArrayList events = new ArrayList();
        Long contextId = lookupContextId(db, transportContext);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = db.query("events",
                new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload", "code"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, "_id",
                String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                AppSettings event = new AppSettings();
                event.transportName = cursor.getString(1);
                event.eventMillis = cursor.getLong(2);
                event.uptimeMillis = cursor.getLong(3);
                event.payload = cursor.getBlob(4);
                if (!cursor.isNull(5)) {
                    event.code = cursor.getInt(5);
                }
                events.add(new EventRecord(cursor.getLong(0), transportContext, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** The _id of the context's row in transport_contexts, or null when it has none. */
    public static Long lookupContextId(SQLiteDatabase db, TransportContext transportContext) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(transportContext.backendName);
        args.add(String.valueOf(transportContext.priority.ordinal()));
        if (transportContext.extras != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(transportContext.extras, Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /** Applies step to the cursor and closes the cursor, whatever step does. */
    public static Object mapCursor(Cursor cursor, SqlFunction step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static Object applyToCursor(Cursor cursor, SqlFunction step) {
        return mapCursor(cursor, step);
    }

    public static Object readCursor(Cursor cursor, SqlFunction step) {
        return mapCursor(cursor, step);
    }

    /** The values of a row to insert into events for event under context id contextId. */
    public static ContentValues eventValues(long contextId, AppSettings event) {
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", event.transportName);
        values.put("timestamp_ms", event.eventMillis);
        values.put("uptime_ms", event.uptimeMillis);
        values.put("payload", event.payload);
        values.put("code", event.code);
        values.put("num_attempts", 0);
        return values;
    }

    /** An open SQLiteDatabase as an SqlDatabase3. */
    public static final class Database implements SqlDatabase3 {
        public final SQLiteDatabase database;

        public Database(SQLiteDatabase database) {
            this.database = database;
        }

        @Override
        public final void beginTransaction() {
            this.database.beginTransaction();
        }

        @Override
        public final void beginTransactionNonExclusive() {
            this.database.beginTransactionNonExclusive();
        }

        @Override
        public final TimedValues compileStatement(String sql) {
            return new Statement(this.database.compileStatement(sql));
        }

        @Override
        public final void endTransaction() {
            this.database.endTransaction();
        }

        @Override
        public final void execSQL(String sql) throws SQLException {
            this.database.execSQL(sql);
        }

        @Override
        public final boolean inTransaction() {
            return this.database.inTransaction();
        }

        @Override
        public final boolean isDbLockedByCurrentThread() {
            return this.database.isDbLockedByCurrentThread();
        }

        @Override
        public final boolean isOpen() {
            return this.database.isOpen();
        }

        @Override
        public final Cursor query(TitledCallback query) {
            return queryWithCancel(query, null);
        }

        /** Runs the query's SQL with the arguments the query binds itself. */
        @Override
        public final Cursor queryWithCancel(final TitledCallback query, CancellationSignal cancellationSignal) {
            return this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
                @Override
                public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
                    query.registerCallback(new Program(sqliteQuery));
                    return new SQLiteCursor(driver, editTable, sqliteQuery);
                }
            }, query.getTitle(), new String[0], null, cancellationSignal);
        }

        @Override
        public final void setTransactionSuccessful() {
            this.database.setTransactionSuccessful();
        }

        @Override
        public final void close() {
            this.database.close();
        }
    }

    /** A compiled program's argument bindings. */
    public static class Program implements FieldWriter {
        public final SQLiteProgram program;

        public Program(SQLiteProgram program) {
            this.program = program;
        }

        @Override
        public final void bindNull(int index) {
            this.program.bindNull(index);
        }

        @Override
        public final void bindLong(int index, long value) {
            this.program.bindLong(index, value);
        }

        @Override
        public final void bindDouble(int index, double value) {
            this.program.bindDouble(index, value);
        }

        @Override
        public final void bindString(int index, String value) {
            this.program.bindString(index, value);
        }

        @Override
        public final void bindBlob(int index, byte[] value) {
            this.program.bindBlob(index, value);
        }

        @Override
        public final void clearBindings() {
            this.program.clearBindings();
        }

        @Override
        public final void close() {
            this.program.close();
        }
    }

    /** A compiled statement: getCount runs it as UPDATE/DELETE, getTimeMillis as INSERT. */
    public static final class Statement extends Program implements TimedValues {
        public final SQLiteStatement statement;

        public Statement(SQLiteStatement statement) {
            super(statement);
            this.statement = statement;
        }

        /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
        @Override
        public final int getCount() {
            return this.statement.executeUpdateDelete();
        }

        /** Runs an INSERT and returns the new row's id, -1 when it failed. */
        @Override
        public final long getTimeMillis() {
            return this.statement.executeInsert();
        }
    }
}
