package com.daltelio.game_learning_kids;

/**
 * The upload bookkeeping of measurement: when data was last uploaded.
 */
public final class IdStore extends InitializableBase {
    public final Counter lastUpload = new Counter();

    public IdStore(ConsentManager manager) {
        super(manager);
    }

    @Override
    public final void onInitialize() {
        lastUpload.read();
    }

    public final void init() {
        initialize();
    }
}
