package com.daltelio.game_learning_kids;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.WorkInfo;

/**
 * What a work item is: its id, the worker class that runs it, its input, state, constraints,
 * delays and retry policy. It converts to and from the platform WorkManager's own spec.
 */
public final class WorkSpec {
    public static final long SCHEDULE_NOT_REQUESTED_YET = -1;

    public final String id;
    public WorkInfo.State state = WorkInfo.State.ENQUEUED;
    public final String workerClassName;
    public String inputMergerClassName;
    public WorkData input = WorkData.EMPTY;
    public WorkData output = WorkData.EMPTY;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public Constraints constraints = Constraints.NONE;
    public int runAttemptCount;
    public BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
    public long backoffDelayDuration = 30000L;
    public long periodStartTime;
    public long minimumRetentionDuration;
    public long scheduleRequestedAt = SCHEDULE_NOT_REQUESTED_YET;
    /** Expedited work runs as soon as it can, in the foreground below API 31. */
    public boolean expedited;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    /** A copy of the platform WorkManager's spec. */
    public WorkSpec(androidx.work.impl.model.WorkSpec spec) {
        this(spec.id, spec.workerClassName);
        this.state = spec.state;
        this.inputMergerClassName = spec.inputMergerClassName;
        this.input = WorkData.fromData(spec.input);
        this.output = WorkData.fromData(spec.output);
        this.initialDelay = spec.initialDelay;
        this.intervalDuration = spec.intervalDuration;
        this.flexDuration = spec.flexDuration;
        this.constraints = spec.constraints;
        this.runAttemptCount = spec.runAttemptCount;
        this.backoffPolicy = spec.backoffPolicy;
        this.backoffDelayDuration = spec.backoffDelayDuration;
        this.periodStartTime = spec.periodStartTime;
        this.minimumRetentionDuration = spec.minimumRetentionDuration;
        this.scheduleRequestedAt = spec.scheduleRequestedAt;
        this.expedited = spec.runInForeground;
    }

    public final boolean isPeriodic() {
        return this.intervalDuration != 0L;
    }

    public final boolean hasConstraints() {
        return !Constraints.NONE.equals(this.constraints);
    }

    @Override
    public final String toString() {
        return "{WorkSpec: " + this.id + "}";
    }
}
