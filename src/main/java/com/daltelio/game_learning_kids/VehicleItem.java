package com.daltelio.game_learning_kids;

import java.util.Arrays;

/**
 * Built from one int, in two roles.
 * <ul>
 * <li>A vehicle picture of a game: imageRes is its drawable.</li>
 * <li>The observed-table count of an invalidation tracker, built with the number of tables: how
 * many observers watch each table, and which tables need their change triggers added or removed
 * (getTablesToSync), until onSyncCompleted. The per-table arrays are made on first use.</li>
 * </ul>
 */
public final class VehicleItem {
    public static final int NO_OP = 0;
    public static final int ADD = 1;
    public static final int REMOVE = 2;

    public final int imageRes;
    public final int tableCount;
    public long[] tableObserversCount;
    public boolean[] triggerStates;
    public int[] triggerStateChanges;
    public boolean needsSync;

    public VehicleItem(int value) {
        this.imageRes = value;
        this.tableCount = value;
    }

    private void ensureArrays() {
        if (this.tableObserversCount == null) {
            this.tableObserversCount = new long[this.tableCount];
            this.triggerStates = new boolean[this.tableCount];
            this.triggerStateChanges = new int[this.tableCount];
        }
    }

    /** Counts one more observer of each table; true when a table got its first observer. */
    public final synchronized boolean onAdded(int... tableIds) {
        ensureArrays();
        boolean needTriggerSync = false;
        for (int tableId : tableIds) {
            long previous = this.tableObserversCount[tableId];
            this.tableObserversCount[tableId] = previous + 1;
            if (previous == 0) {
                this.needsSync = true;
                needTriggerSync = true;
            }
        }
        return needTriggerSync;
    }

    /** Counts one observer less of each table; true when a table lost its last observer. */
    public final synchronized boolean onRemoved(int... tableIds) {
        ensureArrays();
        boolean needTriggerSync = false;
        for (int tableId : tableIds) {
            long previous = this.tableObserversCount[tableId];
            this.tableObserversCount[tableId] = previous - 1;
            if (previous == 1) {
                this.needsSync = true;
                needTriggerSync = true;
            }
        }
        return needTriggerSync;
    }

    /** Forgets which triggers exist (the database was closed), so the next sync adds them again. */
    public final synchronized void refresh() {
        ensureArrays();
        Arrays.fill(this.triggerStates, false);
        this.needsSync = true;
    }

    /** Per table ADD, REMOVE or NO_OP, or null when nothing needs syncing. */
    public final synchronized int[] getTablesToSync() {
        ensureArrays();
        if (!this.needsSync) {
            return null;
        }
        for (int i = 0; i < this.tableCount; i++) {
            boolean newState = this.tableObserversCount[i] > 0;
            if (newState != this.triggerStates[i]) {
                this.triggerStateChanges[i] = newState ? ADD : REMOVE;
            } else {
                this.triggerStateChanges[i] = NO_OP;
            }
            this.triggerStates[i] = newState;
        }
        this.needsSync = false;
        return this.triggerStateChanges.clone();
    }
}
