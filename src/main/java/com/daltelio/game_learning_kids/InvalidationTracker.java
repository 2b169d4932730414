package com.daltelio.game_learning_kids;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Tells table observers which of their tables changed. While a table has observers, temporary
 * triggers mark it in room_table_modification_log on every insert, update and delete; after a
 * transaction, refreshVersions reads and clears the marks and notifies the observers.
 */
public final class InvalidationTracker {
    public static final String[] TRIGGERS = {"UPDATE", "DELETE", "INSERT"};

    public final RoomDatabase database;
    public final String[] tableNames;
    public final HashMap<String, Integer> tableIdLookup = new HashMap<>();
    /** The observed-table count; refresher is the same object under the name the close path uses. */
    public final VehicleItem filter;
    public final VehicleItem refresher;
    public final ObserverMap observerMap = new ObserverMap();
    public final Object lock = new Object();
    /** True once the tracking table exists on the open database. */
    public boolean pending;

    public InvalidationTracker(RoomDatabase database, String... tableNames) {
        this.database = database;
        this.tableNames = new String[tableNames.length];
        for (int i = 0; i < tableNames.length; i++) {
            String name = tableNames[i].toLowerCase(Locale.US);
            this.tableIdLookup.put(name, i);
            this.tableNames[i] = name;
        }
        this.filter = new VehicleItem(tableNames.length);
        this.refresher = this.filter;
    }

    /** Makes the tracking table on db, once per open database. */
    public final void internalInit(SqlDatabase2 db) {
        synchronized (this.lock) {
            if (this.pending) {
                return;
            }
            db.execSQL("PRAGMA temp_store = MEMORY;");
            db.execSQL("PRAGMA recursive_triggers='ON';");
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            this.pending = true;
        }
    }

    public final void addObserver(TableObserver observer) {
        String[] names = observer.tables;
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            Integer id = this.tableIdLookup.get(names[i].toLowerCase(Locale.US));
            if (id == null) {
                throw new IllegalArgumentException("There is no table with name " + names[i]);
            }
            ids[i] = id;
        }
        SelectionNotifier notifier = new SelectionNotifier(observer, ids, names);
        SelectionNotifier current;
        synchronized (this.observerMap) {
            current = (SelectionNotifier) this.observerMap.putIfAbsent(observer, notifier);
        }
        if (current == null && this.filter.onAdded(ids) && this.database.isOpen()) {
            syncTriggers(this.database.getOpenHelper().getWritableDatabase());
        }
    }

    /** Adds or drops the triggers of the tables whose observed state changed. */
    public final void syncTriggers(SqlDatabase2 db) {
        if (db.inTransaction()) {
            return;
        }
        internalInit(db);
        while (true) {
            int[] tablesToSync = this.filter.getTablesToSync();
            if (tablesToSync == null) {
                return;
            }
            db.beginTransaction();
            try {
                for (int tableId = 0; tableId < tablesToSync.length; tableId++) {
                    if (tablesToSync[tableId] == VehicleItem.ADD) {
                        startTrackingTable(db, tableId);
                    } else if (tablesToSync[tableId] == VehicleItem.REMOVE) {
                        stopTrackingTable(db, tableId);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    public final void startTrackingTable(SqlDatabase2 db, int tableId) {
        db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(" + tableId + ", 0)");
        String tableName = this.tableNames[tableId];
        for (String trigger : TRIGGERS) {
            db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tableName + "_" + trigger
                    + "` AFTER " + trigger + " ON `" + tableName + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = "
                    + tableId + " AND invalidated = 0; END");
        }
    }

    public final void stopTrackingTable(SqlDatabase2 db, int tableId) {
        String tableName = this.tableNames[tableId];
        for (String trigger : TRIGGERS) {
            db.execSQL("DROP TRIGGER IF EXISTS `room_table_modification_trigger_" + tableName + "_" + trigger + "`");
        }
    }

    /** Reads and clears the change marks, then tells each observer about its changed tables. */
    public final void refreshVersions(SqlDatabase3 db) {
        if (!this.pending || db.inTransaction()) {
            return;
        }
        Set<Integer> invalidatedTableIds = new HashSet<>();
        Cursor cursor = db.query(new ModificationQuery());
        try {
            while (cursor.moveToNext()) {
                invalidatedTableIds.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (invalidatedTableIds.isEmpty()) {
            return;
        }
        db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        synchronized (this.observerMap) {
            Iterator it = this.observerMap.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                ((SelectionNotifier) entry.getValue()).dispatchSelected(invalidatedTableIds);
            }
        }
    }

    /** The query of the tables marked as changed. */
    public static final class ModificationQuery implements TitledCallback {
        @Override
        public final String getTitle() {
            return "SELECT * FROM room_table_modification_log WHERE invalidated = 1;";
        }

        @Override
        public final void registerCallback(CallbackController controller) {
            // The query has no arguments, so nothing is bound.
        }
    }

    /** The observers with their notifiers, in the order they were added. */
    public static final class ObserverMap extends LinkedHashMap {
        public final ObserverIterator iterator() {
            return new ObserverIterator(entrySet().iterator());
        }
    }
}
