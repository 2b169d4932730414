package com.daltelio.game_learning_kids;

/**
 * One image request waiting for its result: the result (or the failure) is recorded under lock
 * once the queued work has been flushed.
 */
public class TaskHost implements Marker5 {
    public final Object lock = new Object();
    public final TaskQueue scheduler = new TaskQueue();
    public ExecutionConfig resource;
    public DataSource2 source;
    public boolean fromAlternateKey;
    public Payload error;
    public int failedLevel;

    /** Takes the loaded resource as this request's result. */
    public void runTask(ExecutionConfig resource, DataSource2 source, boolean fromAlternateKey) {
        synchronized (lock) {
            this.resource = resource;
            this.source = source;
            this.fromAlternateKey = fromAlternateKey;
            this.error = null;
        }
    }

    /** Records a failure; level is the log priority it is reported at. */
    public void dispatch(Payload error, int level) {
        synchronized (lock) {
            this.error = error;
            this.failedLevel = level;
            this.resource = null;
        }
    }
}
