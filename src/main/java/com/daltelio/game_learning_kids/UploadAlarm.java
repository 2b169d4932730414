package com.daltelio.game_learning_kids;

/**
 * The alarm that wakes measurement up to upload; set while an upload is due (scheduledAt, 0 when
 * none). Initializing drops an alarm left from an earlier run.
 */
public final class UploadAlarm extends InitializableBase {
    public long scheduledAt;

    public UploadAlarm(ConsentManager manager) {
        super(manager);
    }

    @Override
    public final void onInitialize() {
        cancel();
    }

    public final void init() {
        initialize();
    }

    public final void schedule(long delayMillis) {
        scheduledAt = System.currentTimeMillis() + delayMillis;
    }

    public final void cancel() {
        scheduledAt = 0L;
    }
}
