package com.daltelio.game_learning_kids;

/**
 * A call queued on a LegacyBinderDeathRecord: work runs when the service is bound, and a failure
 * (or the service's death) goes to errorHandler.
 */
public final class LegacyDeathRecipientEntry extends SafeRunnable {
    public final Runnable work;

    public LegacyDeathRecipientEntry(TaskCompletionHelper errorHandler, Runnable work) {
        super(errorHandler);
        this.work = work;
    }

    @Override
    public void execute() {
        this.work.run();
    }
}
