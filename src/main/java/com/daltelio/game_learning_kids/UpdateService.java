package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app-update service of the Play Store. Its binder records exist only when the Play Store is
 * installed; without it they stay null and every request is answered as not available.
 */
public final class UpdateService {
    public static final String SERVICE_DESCRIPTOR = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
    public static final Logger2 logger = new Logger2("AppUpdateService");

    public final Context context;
    public final String packageName;
    public final ServiceBinder binder;
    public final BinderDeathRecord binderDeathRecord;

    public UpdateService(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
        if (isPlayStoreInstalled(context)) {
            this.binderDeathRecord = new BinderDeathRecord(context, logger, SERVICE_DESCRIPTOR);
            this.binder = this.binderDeathRecord;
        } else {
            this.binderDeathRecord = null;
            this.binder = null;
        }
    }

    public static boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void logMissingService() {
        logger.logError("error: %d", -14);
    }
}
