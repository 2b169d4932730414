package com.daltelio.game_learning_kids;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

/** The work specs of the platform WorkManager's database, read and marked as this app's WorkSpec. */
public final class WorkSpecDao {
    public final WorkDatabase workDatabase;
    public final androidx.work.impl.model.WorkSpecDao dao;

    public WorkSpecDao(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
        this.dao = workDatabase.workSpecDao();
    }

    /** The spec with this id, or null. */
    public final WorkSpec getWorkSpec(String id) {
        androidx.work.impl.model.WorkSpec spec = this.dao.getWorkSpec(id);
        return spec == null ? null : new WorkSpec(spec);
    }

    /** The enqueued specs not yet handed to a scheduler, as many as schedulerLimit leaves room for. */
    public final ArrayList getEligibleWorkForScheduling(int schedulerLimit) {
        return convert(this.dao.getEligibleWorkForScheduling(schedulerLimit));
    }

    /** Every enqueued spec, oldest period first. */
    public final ArrayList getAllEligibleWorkSpecsForScheduling() {
        ArrayList<String> ids = new ArrayList<>();
        Cursor cursor = this.workDatabase.query("SELECT id FROM workspec WHERE state = ? ORDER BY period_start_time", new Object[]{0});
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        ArrayList specs = new ArrayList();
        for (String id : ids) {
            WorkSpec spec = getWorkSpec(id);
            if (spec != null) {
                specs.add(spec);
            }
        }
        return specs;
    }

    /** Records that the spec was handed to the schedulers at time startTime. */
    public final int markWorkSpecScheduled(String id, long startTime) {
        return this.dao.markWorkSpecScheduled(id, startTime);
    }

    public static ArrayList convert(List<androidx.work.impl.model.WorkSpec> specs) {
        ArrayList converted = new ArrayList();
        for (androidx.work.impl.model.WorkSpec spec : specs) {
            converted.add(new WorkSpec(spec));
        }
        return converted;
    }
}
