package com.daltelio.game_learning_kids;

import java.io.File;

/**
 * Fetches data that is already at hand: kind 0 hands over a File as it is.
 */
public final class IndexedValue2 implements AnimationTarget {
    public final Object data;
    public final int kind;

    public IndexedValue2(Object data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void attach(Priority priority, ResultCallback4 callback) {
        callback.onSuccess(data);
    }

    @Override
    public final void cancel() {
        // The data is already at hand, so there is nothing in flight to stop.
    }

    @Override
    public final DataSource2 getHandle() {
        return DataSource2.LOCAL;
    }

    @Override
    public final Class getTargetClass() {
        return kind == 0 ? File.class : data.getClass();
    }

    @Override
    public final void reset() {
        // Nothing was opened, so nothing needs closing.
    }
}
