/*
 * Runs a component initializer under one class-wide lock and caches the result for each
 * initializer class. initialize creates the class reflectively, treats it as the WorkManager
 * initializer, sets up WorkManager with a default configuration on the application context, and
 * stores the resulting WorkManagerImpl. The set of classes in progress passed down the call chain
 * detects initialization cycles.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.Trace;

import androidx.work.WorkManagerInitializer;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class InitializationManager {
    /**
     * One static monitor is shared by every instance, so all initializations run one at a time.
     */
    public static final Object lock = new Object();
    public static volatile InitializationManager instance;
    public final Context appContext;
    public final HashMap instancesByClass;
    public final HashSet initializing;

    /**
     * hashSet holds the classes still being set up on this call chain, and finding cls in it
     * signals a cycle; a class already present in instancesByClass is not built again. Any failure
     * during construction or setup is wrapped in ServiceException2 and leaves cls in hashSet.
     */
    public final void initialize(Class cls, HashSet hashSet) {
        synchronized (lock) {
            boolean traceEnabled = ActivityUtils.isTraceEnabled();
            try {
                if (traceEnabled) {
                    Trace.beginSection(cls.getSimpleName());
                }
                if (hashSet.contains(cls)) {
                    throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
                }
                if (!this.instancesByClass.containsKey(cls)) {
                    hashSet.add(cls);
                    try {
                        ComponentInitializer initializer = (ComponentInitializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        // Any initializer class other than WorkManagerInitializer fails this cast,
                        // and the ClassCastException is wrapped below.
                        WorkManagerInitializer workManagerInitializer = (WorkManagerInitializer) initializer;
                        workManagerInitializer.getClass();
                        List emptyList = Collections.emptyList();
                        if (!emptyList.isEmpty()) {
                            Iterator it = emptyList.iterator();
                            while (it.hasNext()) {
                                Class cls2 = (Class) it.next();
                                if (!this.instancesByClass.containsKey(cls2)) {
                                    initialize(cls2, hashSet);
                                }
                            }
                        }
                        Context context = this.appContext;
                        WorkLogger.getInstance().debug(WorkManagerInitializer.TAG, "Initializing WorkManager with default configuration.");
                        AppHelper appHelper = new AppHelper();
                        WorkManagerImpl.initialize(context, new ExecutorHolder(appHelper));
                        WorkManagerImpl instance = WorkManagerImpl.getInstance(context);
                        // Removing the class before caching marks it finished, so later requests
                        // reach the cached branch rather than the cycle check.
                        hashSet.remove(cls);
                        this.instancesByClass.put(cls, instance);
                    } catch (Throwable th) {
                        throw new ServiceException2(th);
                    }
                } else {
                    this.instancesByClass.get(cls);
                }
            } finally {
                Trace.endSection();
            }
        }
    }

    /**
     * Only the application context is kept, so the manager does not hold the context it was given,
     * such as an activity.
     */
    public InitializationManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.initializing = new HashSet();
        this.instancesByClass = new HashMap();
    }
}
