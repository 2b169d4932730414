/*
 * Hands out a job id taken from the work database's "next_job_scheduler_id" preference and keeps
 * it inside rangeStart..rangeEnd. Each call reads the next id through Preconditions.getNextId on
 * the owner's database. An id outside the range is replaced by rangeStart, and the stored
 * preference is reset to rangeStart + 1.
 */
package com.daltelio.game_learning_kids;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
    public final TaggedHolder owner;
    public final int rangeEnd;
    public final int rangeStart;

    public NextJobIdCallable(TaggedHolder owner, int rangeEnd) {
        this.owner = owner;
        // The range always starts at 0 with this constructor.
        this.rangeStart = 0;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final Object call() {
        TaggedHolder this$0 = owner;
        Analytics.checkParameterNotNull(this$0, "this$0");

        int nextJobId = Preconditions.getNextId((WorkDatabase) this$0.value, "next_job_scheduler_id");
        int newJobId;
        // Both bounds are inclusive. With rangeEnd 100, an id of 100 is returned as is, while 101
        // falls back to 0 and stores 1.
        boolean isNextJobIdInBounds = rangeStart <= nextJobId && nextJobId <= rangeEnd;
        if (isNextJobIdInBounds) {
            newJobId = nextJobId;
        }
        else {
            newJobId = rangeStart;
            PreferenceDao workSpecDao = ((WorkDatabase) this$0.value).preferenceDao();
            Long nextValue = (long)(newJobId + 1);
            workSpecDao.insertPreference(new Preference("next_job_scheduler_id", nextValue));
        }
        return newJobId;
    }
}
