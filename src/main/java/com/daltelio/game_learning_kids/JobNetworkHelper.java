/*
 * Returns the network assigned to a scheduled job, read from its JobParameters (API 28 and later).
 */
package com.daltelio.game_learning_kids;

import android.app.job.JobParameters;
import android.net.Network;

public abstract class JobNetworkHelper {
    public static Network getNetwork(JobParameters jobParameters) {
        Network network;
        network = jobParameters.getNetwork();
        return network;
    }
}
