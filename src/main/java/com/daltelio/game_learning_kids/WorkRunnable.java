/*
 * Runnable whose run performs one of four unrelated tasks, chosen by the entity code, and casts
 * its five Object fields differently for each task. Code 0 puts a work item in the foreground and
 * completes a result future. Code 1 fills an AtomicReference with conditional user properties and
 * wakes a waiter. Code 2 queries the same properties and delivers them to a callback. Any other
 * code stops four frame animations and resets four bird images.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.RemoteException;
import android.text.TextUtils;

import com.daltelio.game_learning_kids.puzzles.WindowPuzzleActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public class WorkRunnable implements Runnable {

    // Selects which task run() performs.
    public final int entity;
    /**
     * For example, context is a ResultFuture for code 0, an AtomicReference for 1, a String for 2
     * and an AnimationDrawable otherwise; mismatched arguments cause a ClassCastException in run.
     */
    public final Object instance;
    public final Object context;
    public final Object key;
    public final Object entity_mType;
    public final Object entity_mAppName;

    public WorkRunnable(Object instance, Object context, Object key, Object type, Object appName, int entity) {
        this.entity = entity;
        this.instance = instance;
        this.context = context;
        this.key = key;
        this.entity_mType = type;
        this.entity_mAppName = appName;
    }

    /**
     * Fixes entity to 1: the reference receives the result, key and type are the query strings,
     * and the callback goes in the last slot.
     */
    public WorkRunnable(ServiceStarter starter, AtomicReference reference, String key, String type, MeasurementCallback callback) {
        this.entity = 1;
        this.instance = starter;
        this.context = reference;
        this.key = key;
        this.entity_mType = type;
        this.entity_mAppName = callback;
    }

    @Override
    public final void run() {
        ArrayList results;
        switch (entity) {
            case 0:
                try {
                    // The foreground setup is skipped when the future already holds an Outcome;
                    // either way the future is then completed with null, unless something threw.
                    if (!(((ResultFuture) context).value instanceof Outcome)) {
                        String workSpecId = ((UUID) key).toString();
                        WorkSpec workSpec = ((WorkerHolder) instance).workSpecs.getWorkSpec(workSpecId);
                        // Only an existing work spec that is not finished may go to the
                        // foreground; otherwise the IllegalStateException is caught and stored in
                        // the future.
                        if ((workSpec != null) && (!AnimatorFactory.isFinished(workSpec.state))) {
                            ForegroundProcessor foregroundProcessor = ((WorkerHolder) instance).taskStore;
                            ForegroundInfo foregroundInfo = (ForegroundInfo) entity_mType;
                            ((ForegroundTracker) foregroundProcessor).track(workSpecId, foregroundInfo);
                            Context mContext = (Context) entity_mAppName;
                            Intent intent = ForegroundIntents.create(mContext, DisplayNames.idOf(workSpec), (ForegroundInfo) entity_mType);
                            ((Context) entity_mAppName).startService(intent);
                        } else
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    ((ResultFuture) context).setValue(null);
                } catch (Throwable throwable) {
                    ((ResultFuture) context).setException(throwable);
                }
                break;
            case 1:
                // The monitor is held so that the notify in finally is legal; it wakes a thread
                // waiting on this reference.
                synchronized ((AtomicReference) context) {
                    try {
                        MeasurementService service = ((ServiceStarter) instance).api;
                        if (service != null) {
                            List list;
                            if (TextUtils.isEmpty(null)) {
                                // A null callback throws here; only RemoteException is caught, so
                                // this exception leaves run, though finally still notifies.
                                Preconditions.checkNotNull((MeasurementCallback) entity_mAppName);

                                AtomicReference atomicReference = (AtomicReference) context;
                                list = service.queryConditionalUserProperties((String) key, (String) entity_mType, (MeasurementCallback) entity_mAppName);
                                atomicReference.set(list);
                            } else {

                                AtomicReference atomicReference = (AtomicReference) context;
                                list = service.queryEventNames(null, (String) key, (String) entity_mType);
                                atomicReference.set(list);
                            }
                            ((ServiceStarter) instance).release();
                        } else {
                            // With no connected service, the failure is logged and the reference
                            // gets an empty list, so a waiter still receives a value.
                            AnalyticsCore codeDelegate = (AnalyticsCore) ((ServiceStarter) instance).core;
                            AnalyticsLogger logger = codeDelegate.logger;
                            AnalyticsCore.ensureLogger(logger);
                            logger.errorLogger.error("(legacy) Failed to get conditional properties; not connected to service", null, (String) key, (String) entity_mType);
                            ((AtomicReference) context).set(Collections.emptyList());
                        }
                    } catch (RemoteException e) {
                        AnalyticsCore codeDelegate = (AnalyticsCore) ((ServiceStarter) instance).core;
                        AnalyticsLogger logger = codeDelegate.logger;
                        AnalyticsCore.ensureLogger(logger);
                        logger.errorLogger.error("(legacy) Failed to get conditional properties; remote exception", null, (String) key, e);
                        ((AtomicReference) context).set(Collections.emptyList());
                    } finally {
                        ((AtomicReference) context).notify();
                    }

                }
                break;

            case 2:

                results = new ArrayList<>();
                try {
                    MeasurementService service = ((ServiceStarter) instance).api;
                    if (service == null) {
                        AnalyticsCore codeDelegate = (AnalyticsCore) ((ServiceStarter) instance).core;
                        AnalyticsLogger logger = codeDelegate.logger;
                        AnalyticsCore.ensureLogger(logger);
                        logger.errorLogger.warn((String) context, "Failed to get conditional properties; not connected to service", (String) key);
                        // This break leaves the switch from inside try, but finally still runs and
                        // delivers the empty results.
                        break;
                    }
                    Preconditions.checkNotNull((MeasurementCallback) entity_mType);
                    results = ComponentChecks.copyOf(service.queryConditionalUserProperties((String) context, (String) key, (MeasurementCallback) entity_mType));
                    ((ServiceStarter) instance).release();
                } catch (RemoteException e) {
                    AnalyticsCore codeDelegate = (AnalyticsCore) ((ServiceStarter) instance).core;
                    AnalyticsLogger logger = codeDelegate.logger;
                    AnalyticsCore.ensureLogger(logger);
                    logger.errorLogger.error("Failed to get conditional properties; remote exception", (String) context, (String) key, e);
                } finally {
                    // Delivery sits in finally, so the BundleCallback gets a list on success,
                    // without a service, and on remote failure.
                    ComponentChecks properties = ((AnalyticsCore) (((ServiceStarter) instance).core)).conditionalProperties;
                    AnalyticsCore.ensureProperties(properties);
                    properties.deliver((BundleCallback) entity_mAppName, results);

                }
                break;
            default:
                ((AnimationDrawable) context).stop();
                ((AnimationDrawable) key).stop();
                ((AnimationDrawable) entity_mType).stop();
                ((AnimationDrawable) entity_mAppName).stop();
                // Reached for any code outside 0 to 2; after the four animations stop, each bird
                // is reset to the wp_bird_0 image.
                WindowPuzzleActivity windowPuzzleActivity = (WindowPuzzleActivity) instance;
                windowPuzzleActivity.bird1.setImageResource(R.drawable.wp_bird_0);
                windowPuzzleActivity.bird2.setImageResource(R.drawable.wp_bird_0);
                windowPuzzleActivity.bird3.setImageResource(R.drawable.wp_bird_0);
                windowPuzzleActivity.bird4.setImageResource(R.drawable.wp_bird_0);
                break;

        }
    }
}
