/*
 * Builds a new object on every get from three providers, chosen by mode: 0 makes AppHelpers from a
 * Context and two MarkerCallbacks, and any other mode makes a Reporter from a Context, a String
 * and an unboxed Integer. The providers are called in the order context, first, second.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class ServiceProvider implements Extension {
    public final int mode;
    public final Provider4 contextProvider;
    public final Provider4 firstProvider;
    public final Provider4 secondProvider;

    public ServiceProvider(Provider4 contextProvider, Provider4 firstProvider, Provider4 secondProvider, int i) {
        this.mode = i;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int i = this.mode;
        Provider4 second = this.secondProvider;
        Provider4 first = this.firstProvider;
        Provider4 context = this.contextProvider;
        switch (i) {
            case 0:
                return new AppHelpers((Context) context.get(), (MarkerCallback) first.get(), (MarkerCallback) second.get());
            default:
                // A null Integer from secondProvider throws NullPointerException when unboxed.
                return new Reporter((Context) context.get(), (String) first.get(), ((Integer) second.get()).intValue());
        }
    }
}
