package com.daltelio.game_learning_kids;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's work manager, one per process. It runs work through the platform WorkManager, which it
 * starts with the configuration of its ExecutorHolder (its executors, scheduler limit and log
 * level) and whose database it shares; enqueue hands the app's work requests to it.
 */
public final class WorkManagerImpl {
    public static final String TAG = WorkLogger.createTag("WorkManagerImpl");
    public static final Object lock = new Object();
    public static WorkManagerImpl instance;

    public final Context context;
    public final ExecutorHolder configuration;
    public final WorkManager workManager;
    public final WorkDatabase workDatabase;
    public final WorkManagerTaskExecutor taskExecutor;
    public final ConstraintTracker.Trackers trackers;
    /** The app's own schedulers; the platform WorkManager schedules the work, so there are none. */
    public final List<SoundController> schedulers = Collections.emptyList();

    public WorkManagerImpl(Context context, ExecutorHolder configuration) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context = appContext;
        this.configuration = configuration;
        if (androidx.work.impl.WorkManagerImpl.getInstance() == null) {
            Configuration platformConfiguration = new Configuration.Builder()
                    .setExecutor(configuration.workerPool)
                    .setTaskExecutor(configuration.daemonPool)
                    .setMaxSchedulerLimit(configuration.batchSize)
                    .setMinimumLoggingLevel(WorkLogger.getInstance().logLevel)
                    .build();
            WorkManager.initialize(appContext, platformConfiguration);
        }
        androidx.work.impl.WorkManagerImpl platform = androidx.work.impl.WorkManagerImpl.getInstance(appContext);
        this.workManager = platform;
        this.workDatabase = platform.getWorkDatabase();
        this.taskExecutor = new WorkManagerTaskExecutor(configuration.daemonPool);
        this.trackers = new ConstraintTracker.Trackers(appContext);
    }

    /** Starts the work manager of this process; it can be started once. */
    public static void initialize(Context context, ExecutorHolder configuration) {
        synchronized (lock) {
            if (instance != null) {
                throw new IllegalStateException("WorkManager is already initialized.");
            }
            instance = new WorkManagerImpl(context, configuration);
        }
    }

    /** The work manager of this process, started with the default configuration on first use. */
    public static WorkManagerImpl getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                WorkLogger.getInstance().debug(TAG, "Initializing WorkManager with default configuration.");
                instance = new WorkManagerImpl(context, new ExecutorHolder(new AppHelper()));
            }
            return instance;
        }
    }

    /** Hands the requests to the platform WorkManager, each as a one-time request of its worker. */
    public final Operation enqueue(List<? extends WorkInfoBase> requests) {
        ArrayList<WorkRequest> platformRequests = new ArrayList<>();
        for (WorkInfoBase request : requests) {
            platformRequests.add(toPlatformRequest(request));
        }
        return this.workManager.enqueue(platformRequests);
    }

    public static OneTimeWorkRequest toPlatformRequest(WorkInfoBase request) {
        WorkSpec spec = request.workSpec;
        Class<? extends ListenableWorker> workerClass;
        try {
            workerClass = Class.forName(spec.workerClassName).asSubclass(ListenableWorker.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No worker class " + spec.workerClassName, e);
        }
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass)
                .setInputData(spec.input.toData())
                .setConstraints(spec.constraints)
                .setInitialDelay(spec.initialDelay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(spec.backoffPolicy, spec.backoffDelayDuration, TimeUnit.MILLISECONDS);
        for (Object tag : request.tags) {
            builder.addTag((String) tag);
        }
        return builder.build();
    }
}
