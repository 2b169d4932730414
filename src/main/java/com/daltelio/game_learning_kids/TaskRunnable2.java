/*
 * Deferred action chosen by taskId. It casts target to the matching type and uses enabled as its
 * only flag. Task 0 starts a load through zzanv and logs any NullPointerException with the elapsed
 * time. Task 1 executes a held helper. Task 2 stores a new default data collection setting, logs,
 * then notifies. Task 3 resets a rat image and makes both rats clickable, and any other id shows
 * the sticker book hint. A target of the wrong type makes the cast throw ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.internal.ads.zzanv;
import com.daltelio.game_learning_kids.puzzles.RatvsRatActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class TaskRunnable2 implements Runnable {
    public final Object target;
    public final boolean enabled;
    public final int taskId;

    public TaskRunnable2(Object target, boolean enabled, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {

        // taskId selects which deferred action this runnable performs
        switch (taskId) {
            case 0:
                AdSignalsLoader loader = (AdSignalsLoader) target;
                boolean flag = this.enabled;
                loader.getClass();
                // Start time, so the catch block can report how many milliseconds passed before
                // the failure.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    String str = loader.adRequest.zza;
                    Context context = loader.hostContext;
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the passed context when getApplicationContext returns null, so
                    // a null application context never reaches the call.
                    if (applicationContext == null) {
                        applicationContext = context;
                    }

                    zzanv.zza(str, applicationContext, flag, loader.fromCache).zzo();
                    return;
                } catch (NullPointerException e) {
                    // Only NullPointerException is caught. The elapsed milliseconds and the
                    // exception go to logger.zzc with code 2027, and the task returns without
                    // rethrowing.
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    loader.logger.zzc(2027, currentTimeMillis2, e);
                    return;
                }


            case 1:
                ((HelperHolder) target).helper.execute();
                return;
            case 2:
                boolean actualDataCollectionEnabled;
                Logger3 logger;

                // Read before the stored flag changes, so the checks below can compare the
                // collection state before and after the write.
                actualDataCollectionEnabled = ((AnalyticsCore) ((AnalyticsCore2) target).analytics).isCollectionEnabled();
                // A null stored value counts as false.
                boolean oldValue = ((AnalyticsCore) ((AnalyticsCore2) target).analytics).dataCollectionEnabled != null && ((AnalyticsCore) ((AnalyticsCore2) target).analytics).dataCollectionEnabled.booleanValue();
                ((AnalyticsCore) ((AnalyticsCore2) target).analytics).dataCollectionEnabled = this.enabled;

                // Logs verbosely when the new flag equals the previously stored one.
                if (oldValue == this.enabled) {

                    logger = ((AnalyticsCore) ((AnalyticsCore2) target).analytics).logger;
                    AnalyticsCore.checkLoggerState(logger);
                    logger.verboseLogger.logArg(this.enabled, "Default data collection state already set to");
                }

                if (((AnalyticsCore) ((AnalyticsCore2) target).analytics).isCollectionEnabled() != actualDataCollectionEnabled) {
                    boolean actualDataCollectionEnabled2 = ((AnalyticsCore) ((AnalyticsCore2) target).analytics).isCollectionEnabled();
                    boolean expectedActualDataCollectionEnabled = ((AnalyticsCore) ((AnalyticsCore2) target).analytics).dataCollectionEnabled != null && ((AnalyticsCore) ((AnalyticsCore2) target).analytics).dataCollectionEnabled.booleanValue();
                    if (actualDataCollectionEnabled2 != expectedActualDataCollectionEnabled) {

                        logger = ((AnalyticsCore) ((AnalyticsCore2) target).analytics).logger;

                        AnalyticsCore.checkLoggerState(logger);
                        logger.warnRawLogger.logArgs(this.enabled, "Default data collection is different than actual status", actualDataCollectionEnabled);
                    }

                } else {

                    logger = ((AnalyticsCore) ((AnalyticsCore2) target).analytics).logger;
                    AnalyticsCore.checkLoggerState(logger);
                    logger.warnRawLogger.logArgs(this.enabled, "Default data collection is different than actual status", actualDataCollectionEnabled);
                }
                ((AnalyticsCore2) target).onDataCollectionChanged();
                return;
            case 3:
                // enabled chooses which rat image is reset to its normal drawable. In either case
                // both rats become clickable again.
                if (this.enabled) {
                    ((RatvsRatActivity) target).homeRat.setImageDrawable(((RatvsRatActivity) target).getResources().getDrawable(R.drawable.ratvsrathomeratnormal));
                } else {
                    ((RatvsRatActivity) target).roadsideRat.setImageDrawable(((RatvsRatActivity) target).getResources().getDrawable(R.drawable.ratvsratroadsidenormal));
                }
                ((RatvsRatActivity) target).homeRat.setClickable(true);
                ((RatvsRatActivity) target).roadsideRat.setClickable(true);
                return;
            default:
                ((StickerBookActivity) target).hintView.setVisibility(View.VISIBLE);
                // The animation is loaded even when enabled is false. In that case the hint is
                // shown but does not move.
                Animation animation = AnimationUtils.loadAnimation((StickerBookActivity) target, R.anim.move_side);
                if (this.enabled) {
                    ((StickerBookActivity) target).hintView.startAnimation(animation);
                    return;
                } else {
                    return;
                }
        }

    }
}
