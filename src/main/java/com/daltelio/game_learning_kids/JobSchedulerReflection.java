package com.daltelio.game_learning_kids;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.UserHandle;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * The hidden platform methods the upload scheduler calls when it may schedule for another package:
 * JobScheduler.scheduleAsPackage(JobInfo, String, int, String) and UserHandle.myUserId(). Each is
 * null where the platform lacks it.
 */
public final class JobSchedulerReflection {
    public static final Method scheduleAsPackageMethod = findMethod(JobScheduler.class, "scheduleAsPackage", JobInfo.class, String.class, int.class, String.class);
    public static final Method myUserIdMethod = findMethod(UserHandle.class, "myUserId");

    private JobSchedulerReflection() {
    }

    public static Method findMethod(Class owner, String name, Class... parameterTypes) {
        try {
            return owner.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            if (Log.isLoggable("JobSchedulerCompat", Log.ERROR)) {
                Log.e("JobSchedulerCompat", "No " + name + " method available, falling back to schedule");
            }
            return null;
        }
    }
}
