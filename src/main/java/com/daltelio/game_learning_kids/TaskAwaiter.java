/*
 * Blocks the calling thread until a PendingResultSource completes or four seconds pass, then turns
 * the task's state into a return value or an exception.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TaskAwaiter {
    public static final ExecutorService awaitExecutor = AppUtils.createShutdownExecutor("awaitEvenIfOnMainThread task continuation executor");

    public static Object await(PendingResultSource resultTask) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        resultTask.addOnCompleteListener(awaitExecutor, new ActionCallback(latch, 10));
        // The boolean from latch.await is ignored. After at most 4 seconds the task state decides:
        // success returns the result, cancellation throws CancellationException, an error throws
        // IllegalStateException with its message, and a task still unfinished throws
        // TimeoutException.
        latch.await(4L, TimeUnit.SECONDS);
        if (resultTask.isSuccessful()) {
            return resultTask.getResult();
        } else if (resultTask.cancelled) {
            throw new CancellationException("Task is already canceled");
        } else if (resultTask.hasError()) {
            throw new IllegalStateException(resultTask.getErrorMessage());
        } else {
            throw new TimeoutException();
        }
    }
}
