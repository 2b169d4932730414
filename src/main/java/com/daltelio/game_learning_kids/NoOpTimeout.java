package com.daltelio.game_learning_kids;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends SinkTimeout {
    @Override
    public final SinkTimeout OooO0Oo(long j) {
        return this;
    }

    @Override
    public final void OooO0o() {
    }

    @Override
    public final SinkTimeout OooO0oO(long j, TimeUnit timeUnit) {
        return this;
    }
}
