/*
 * Thread factory whose naming scheme depends on which constructor built it; that choice is stored
 * in type and read by a switch in newThread. namePrefix and delegate are declared loosely and hold
 * a counter, a name string, a wrapped factory or a counter depending on type. Each branch casts
 * them to what its constructor stored. The counters are atomic, so concurrent calls still get
 * distinct numbers.
 */
package com.daltelio.game_learning_kids;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final Serializable namePrefix;
    public final Object delegate;
    public final int type;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int i = this.type;
        Object obj = this.namePrefix;
        Object obj2 = this.delegate;
        // Type 0 names threads arch_disk_io_0, arch_disk_io_1 and so on, and type 1 starts at 1,
        // so its first thread is PlayBillingLibrary-1. Type 2 gives every thread the same name,
        // and type 3 appends an increasing long to the prefix.
        switch (i) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setName(String.format("arch_disk_io_%d", Integer.valueOf(((AtomicInteger) obj).getAndIncrement())));
                return thread;
            case 1:
                Thread newThread = ((ThreadFactory) obj2).newThread(runnable);
                newThread.setName("PlayBillingLibrary-" + ((AtomicInteger) obj).getAndIncrement());
                return newThread;
            case 2:
                Thread newThread2 = ((ThreadFactory) obj2).newThread(new WrappedRunnable(runnable, 0));
                newThread2.setName((String) obj);
                return newThread2;
            default:
                Thread newThread3 = Executors.defaultThreadFactory().newThread(new RunnableTask(runnable));
                newThread3.setName(((String) obj) + ((AtomicLong) obj2).getAndIncrement());
                return newThread3;
        }
    }

    public NamedThreadFactory() {
        this.type = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.namePrefix = new AtomicInteger(1);
    }

    public NamedThreadFactory(String str) {
        this.type = 2;
        this.delegate = Executors.defaultThreadFactory();
        this.namePrefix = str;
    }

    public NamedThreadFactory(Object diskIoTaskExecutor) {
        this.type = 0;
        this.delegate = diskIoTaskExecutor;
        this.namePrefix = new AtomicInteger(0);
    }

    public NamedThreadFactory(String str, AtomicLong atomicLong) {
        this.type = 3;
        this.namePrefix = str;
        this.delegate = atomicLong;
    }
}
