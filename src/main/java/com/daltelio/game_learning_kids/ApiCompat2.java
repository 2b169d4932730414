/*
 * Static helpers that set a window's display-cutout layout mode and attach a required network
 * request to a job builder, keeping these API calls in one class.
 */
package com.daltelio.game_learning_kids;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.view.WindowManager;

public abstract class ApiCompat2 {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int value) {
        layoutParams.layoutInDisplayCutoutMode = value;
    }

    public static void setNetworkRequirement(JobInfo.Builder builderPrivacyCompat, NetworkRequest r) {
        builderPrivacyCompat.setRequiredNetwork(r);
    }
}
