package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * Kind 21 gives the package name of the app component's context, the name the event database is
 * kept under.
 */
public final class TransformFactory implements Extension {
    public final Provider4 contextProvider;
    public final int kind;

    public TransformFactory(Provider4 contextProvider, int kind) {
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return ((Context) this.contextProvider.get()).getPackageName();
    }
}
