/*
 * Static helpers that read, from a job's JobParameters, which content authorities and URIs
 * triggered the job.
 */
package com.daltelio.game_learning_kids;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobTriggerUtils {

    public static String[] getTriggeredAuthorities(JobParameters params) {
        return params.getTriggeredContentAuthorities();
    }

    public static Uri[] getTriggeredUris(JobParameters params) {
        return params.getTriggeredContentUris();
    }
}
