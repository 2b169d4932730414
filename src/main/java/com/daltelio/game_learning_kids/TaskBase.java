/*
 * Abstract contract extending Task2 for a pending result. Every listener and continuation
 * registration takes the Executor to run on and returns a PendingResultSource, while the getters
 * report the result, the exception and whether the work is complete, canceled or successful. No
 * state or behavior lives here; subclasses supply all of it.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

public abstract class TaskBase extends Task2 {
    public abstract PendingResultSource addOnCanceledListener(Executor executor, FailureListener2 failureListener2);

    public abstract PendingResultSource addOnCompleteListener(Executor executor, ResultCallback10 resultCallback10);

    public abstract PendingResultSource addOnFailureListener(Executor executor, OnCompleteCallback onCompleteCallback);

    public abstract PendingResultSource addOnProgressListener(Executor executor, SuccessContinuation successContinuation);

    public abstract PendingResultSource addOnSuccessListener(Executor executor, Callback callback);

    /**
     * continueWith and continueWithTask take the same parameter types and differ only in name.
     */
    public abstract PendingResultSource continueWith(Executor executor, Continuation continuation);

    public abstract PendingResultSource continueWithTask(Executor executor, Continuation continuation);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
