package com.daltelio.game_learning_kids;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The app's work manager: getInstance gives the one of the process, beginWith(requests) a chain
 * of one-time work requests (ShapeLayer) and enqueue hands them to the WorkManager library,
 * which runs each request's worker (the first tag of a request is its worker's class name).
 */
public final class WorkScheduler {
    public static WorkScheduler instance;
    public final Context context;
    public final List work;

    public WorkScheduler(Context context, List work) {
        this.context = context;
        this.work = work;
    }

    public static synchronized WorkScheduler getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new WorkScheduler(appContext, Collections.EMPTY_LIST);
        }
        return instance;
    }

    public final WorkScheduler beginWith(List requests) {
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.");
        }
        return new WorkScheduler(context, new ArrayList(requests));
    }

    public final void enqueue() {
        ArrayList<OneTimeWorkRequest> requests = new ArrayList<>();
        for (Object item : work) {
            ShapeLayer request = (ShapeLayer) item;
            Iterator tags = request.tags.iterator();
            String workerClassName = (String) tags.next();
            Class<? extends ListenableWorker> workerClass;
            try {
                workerClass = Class.forName(workerClassName, false, context.getClassLoader()).asSubclass(ListenableWorker.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("Unknown worker class " + workerClassName, e);
            }
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
            while (tags.hasNext()) {
                builder.addTag((String) tags.next());
            }
            requests.add(builder.build());
        }
        workManager().beginWith(requests).enqueue();
    }

    /**
     * The library's WorkManager, set up with the default configuration on first use when the
     * application did not set it up.
     */
    public final WorkManager workManager() {
        synchronized (WorkScheduler.class) {
            try {
                return WorkManager.getInstance(context);
            } catch (IllegalStateException notInitialized) {
                WorkManager.initialize(context, new Configuration.Builder().build());
                return WorkManager.getInstance(context);
            }
        }
    }
}
