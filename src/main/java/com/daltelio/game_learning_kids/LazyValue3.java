package com.daltelio.game_learning_kids;

import java.util.concurrent.Callable;

/** A value computed when asked for (compute), by its callable. */
public final class LazyValue3 {
    public final Callable callable;

    public LazyValue3(Callable callable) {
        this.callable = callable;
    }

    public final Object compute() throws Exception {
        return this.callable.call();
    }
}
