package com.daltelio.game_learning_kids;

/**
 * After a fetch succeeded, activates the fetched values of the remote config (continueWith);
 * after the activated values were stored, tells whether that worked (then).
 */
public final class RecordHandler implements SuccessContinuation, Continuation {
    public final Record remoteConfig;

    public RecordHandler(Record remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final PendingResultSource continueWith(Object fetchResult) {
        return remoteConfig.activate();
    }

    @Override
    public final Object then(TaskBase putTask) {
        return putTask.isSuccessful();
    }
}
