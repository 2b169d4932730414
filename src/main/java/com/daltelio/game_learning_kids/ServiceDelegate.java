package com.daltelio.game_learning_kids;

import android.app.job.JobParameters;
import android.content.Intent;

/** What the measurement service's worker asks of the service hosting it. */
public interface ServiceDelegate {
    /** Stops the service for the start id; true when it stopped. */
    boolean finishStartId(int startId);

    void completeWakefulIntent(Intent intent);

    void onJobDone(JobParameters parameters);
}
