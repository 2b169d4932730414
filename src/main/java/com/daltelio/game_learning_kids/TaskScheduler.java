/*
 * Picks work specs that are ready to schedule and hands them to the registered schedulers. Inside
 * one database transaction it reads a batch sized for schedulers with limited slots and the full
 * eligible set, then stamps each batch entry as scheduled with the current time. Dispatch happens
 * only after the transaction ends. Schedulers with limited slots get the batch, and all other
 * schedulers get the full set.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TaskScheduler {

    public static final String TAG = WorkLogger.createTag("Schedulers");

    public static void schedule(ExecutorHolder executorHolder, WorkDatabase workDatabase, List<SoundController> list) {
        // A null or empty scheduler list returns before the database is touched.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = new WorkSpecDao(workDatabase);
        workDatabase.beginTransaction();
        ArrayList eligibleWorkSpecs;
        ArrayList allEligibleWorkSpecs;
        try {
            int size = Build.VERSION.SDK_INT;
            int i = executorHolder.batchSize;
            // API 23 gets only half of the batch
            if (size == 23) {
                // For example, a batch size of 20 becomes 10 on API 23.
                i /= 2;
            }
            eligibleWorkSpecs = workSpecDao.getEligibleWorkForScheduling(i);
            allEligibleWorkSpecs = workSpecDao.getAllEligibleWorkSpecsForScheduling();
            if (eligibleWorkSpecs.size() > 0) {
                long jCurrentTimeMillis = System.currentTimeMillis();
                Iterator it = eligibleWorkSpecs.iterator();
                while (it.hasNext()) {
                    // Every item is stamped with the same timestamp, taken once before the loop.
                    workSpecDao.markWorkSpecScheduled(((WorkSpec) it.next()).id, jCurrentTimeMillis);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            // If anything throws before setTransactionSuccessful, endTransaction rolls back the
            // reads and schedule marks, and the exception skips dispatch.
            workDatabase.endTransaction();
        }
        if (eligibleWorkSpecs.size() > 0) {
            WorkSpec[] workSpecArr = (WorkSpec[]) eligibleWorkSpecs.toArray(new WorkSpec[eligibleWorkSpecs.size()]);
            for (SoundController soundController : list) {
                // Only schedulers reporting limited slots receive the capped batch that was just
                // marked.
                if (soundController.hasLimitedSchedulingSlots()) {
                    soundController.schedule(workSpecArr);
                }
            }
        }
        if (allEligibleWorkSpecs.size() > 0) {
            WorkSpec[] workSpecArr2 = (WorkSpec[]) allEligibleWorkSpecs.toArray(new WorkSpec[allEligibleWorkSpecs.size()]);
            for (SoundController soundController2 : list) {
                // Schedulers without a slot limit receive every eligible spec, not only the marked
                // batch.
                if (!soundController2.hasLimitedSchedulingSlots()) {
                    soundController2.schedule(workSpecArr2);
                }
            }
        }
    }
}
