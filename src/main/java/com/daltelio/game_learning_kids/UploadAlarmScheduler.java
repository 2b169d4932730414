/*
 * Schedules and cancels the deferred analytics upload. From API 24 it books a JobScheduler job, on
 * behalf of the GMS package by reflection when that is allowed and otherwise as this app. Below
 * API 24 it sets an inexact repeating wake-up alarm that broadcasts the upload intent to the
 * measurement receiver. scheduleUpload always unschedules first, so only one job or alarm is
 * pending under the cached job id and the shared PendingIntent, and short delays also arm the
 * in-process UploadTask. Scheduling and unscheduling require the component to be initialized,
 * while onInitialize clears anything left from an earlier run.
 */
package com.daltelio.game_learning_kids;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.UserHandle;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UploadAlarmScheduler extends InitializableBase {

    public UploadTask uploadTask;
    /**
     * May be null when the service is unavailable, so every use below is guarded.
     */
    public final AlarmManager alarmManager = (AlarmManager) this.analytics.context.getSystemService(Context.ALARM_SERVICE);
    /**
     * Computed once by getJobId and reused, so every schedule and cancel targets the same job.
     */
    public Integer jobId;

    public UploadAlarmScheduler(ConsentManager componentFactory) {
        super(componentFactory);
    }

    public final int getJobId() {
        if (this.jobId == null) {
            // The id is the String hash of "measurement" plus the package name. It stays the same
            // across runs of the same package, so a job left by an earlier process can still be
            // cancelled.
            this.jobId = (("measurement" + this.analytics.context.getPackageName()).hashCode());
        }
        return this.jobId;
    }

    @Override
    public final void onInitialize() {
        if (this.alarmManager != null) {
            this.alarmManager.cancel(getUploadPendingIntent());
        }
        if (Build.VERSION.SDK_INT >= 24) {
            JobScheduler jobScheduler = (JobScheduler) this.analytics.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (jobScheduler != null) {
                jobScheduler.cancel(getJobId());
            }
        }
    }

    public final void unscheduleUpload() {
        checkInitialized();
        AnalyticsCore analyticsCore = this.analytics;
        Logger3 logger = analyticsCore.logger;
        AnalyticsCore.ensureLogger(logger);
        logger.verboseLogger.logMessage("Unscheduling upload");
        if (this.alarmManager != null) {
            this.alarmManager.cancel(getUploadPendingIntent());
        }
        // Also cancels the in-process task, so the alarm, the task and the job are all cleared
        // together.
        getUploadTask().cancel();
        if (Build.VERSION.SDK_INT >= 24) {
            JobScheduler jobScheduler = (JobScheduler) this.analytics.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (jobScheduler != null) {
                jobScheduler.cancel(getJobId());
            }
        }
    }

    public final void scheduleUpload(long delayMillis) {
        checkInitialized();
        AnalyticsCore analyticsCore = this.analytics;
        Context context = analyticsCore.context;
        // A missing receiver or service is only logged at debug level, and scheduling carries on
        // anyway.
        if (!ComponentChecks.isReceiverEnabled(context)) {
            Logger3 logger = analyticsCore.logger;
            AnalyticsCore.ensureLogger(logger);
            logger.debugLogger.logMessage("Receiver not registered/enabled");
        }
        if (!ComponentChecks.isServiceEnabled(context)) {
            Logger3 logger = analyticsCore.logger;
            AnalyticsCore.ensureLogger(logger);
            logger.debugLogger.logMessage("Service not registered/enabled");
        }
        unscheduleUpload();
        Logger3 logger = analyticsCore.logger;
        AnalyticsCore.ensureLogger(logger);
        logger.verboseLogger.logValue(Long.valueOf(delayMillis), "Scheduling upload, millis");
        com.google.android.gms.common.util.Clock timeSource = analyticsCore.clock;
        timeSource.getClass();
        // Absolute wake-up time on the elapsed-realtime clock, used only by the alarm branch.
        long elapsedRealtime = SystemClock.elapsedRealtime() + delayMillis;
        // A negative flag value counts as 0. When the delay is under the flag and the task is
        // idle, the in-process task also runs after delayMillis.
        if (delayMillis < Math.max(0L, ((Long) FlagRegistry2.uploadDelayFlag.get(null)).longValue()) && getUploadTask().scheduledTime == 0L) {
            getUploadTask().updateScheduled(delayMillis);
        }
        if (Build.VERSION.SDK_INT >= 24) {
            Context context2 = analyticsCore.context;
            ComponentName componentName = new ComponentName(context2, "com.google.android.gms.measurement.AppMeasurementJobService");
            int jobId2 = getJobId();
            PersistableBundle persistableBundle = new PersistableBundle();
            persistableBundle.putString("action", "com.google.android.gms.measurement.UPLOAD");
            // The job may run any time from delayMillis to twice that after scheduling. For
            // example, 60000 gives a window of one to two minutes.
            JobInfo.Builder extras = new JobInfo.Builder(jobId2, componentName).setMinimumLatency(delayMillis).setOverrideDeadline(delayMillis + delayMillis).setExtras(persistableBundle);
            JobScheduler jobScheduler = (JobScheduler) context2.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.getClass();
            JobInfo build = extras.build();
            Method method = JobSchedulerReflection.scheduleAsPackageMethod;
            // Schedule on behalf of the GMS package when the hidden API is usable
            if (!(method == null || ViewAndSystemUtils.checkUpdateDeviceStats(context2) != 0)) {
                // The user id stays 0 when myUserId is unavailable, returns null or fails to
                // invoke.
                int i = 0;
                if (JobSchedulerReflection.myUserIdMethod != null) {
                    try {
                        Integer num = (Integer) JobSchedulerReflection.myUserIdMethod.invoke(UserHandle.class);
                        if (num != null) {
                            i = num.intValue();
                        }
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        if (Log.isLoggable("JobSchedulerCompat", 6)) {
                            Log.e("JobSchedulerCompat", "myUserId invocation illegal", e);
                        }
                    }
                }
                try {
                    Integer num2 = (Integer) method.invoke(jobScheduler, build, "com.google.android.gms", Integer.valueOf(i), "UploadAlarm");
                    // After a successful reflective call the method returns whatever the result.
                    // So the plain schedule below is used only when the hidden method is unusable
                    // or throws.
                    if (num2 != null) {
                        num2.intValue();
                        return;
                    }
                    return;
                } catch (IllegalAccessException | InvocationTargetException e2) {
                    Log.e("UploadAlarm", "error calling scheduleAsPackage", e2);
                }
            }
            jobScheduler.schedule(build);
            return;
        }
        AlarmManager alarmManager2 = this.alarmManager;
        if (alarmManager2 != null) {
            // The repeat interval is never shorter than delayMillis.
            alarmManager2.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedRealtime, Math.max(((Long) FlagRegistry2.uploadIntervalFlag.get(null)).longValue(), delayMillis), getUploadPendingIntent());
        }
    }

    public final UploadTaskBase getUploadTask() {
        if (this.uploadTask == null) {
            this.uploadTask = new UploadTask(this, this.settings, 1);
        }
        return this.uploadTask;
    }

    public final PendingIntent getUploadPendingIntent() {
        Context context = this.analytics.context;
        // Request code 0 with the same class and action yields an equal PendingIntent each time,
        // so cancel matches the one the alarm holds.
        return PendingIntent.getBroadcast(context, 0, new Intent().setClassName(context, "com.google.android.gms.measurement.AppMeasurementReceiver").setAction("com.google.android.gms.measurement.UPLOAD"), PendingIntentFlags2.MUTABLE_FLAG);
    }
}
