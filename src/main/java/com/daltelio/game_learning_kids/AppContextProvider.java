package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * The application context provider of the update component, from its module (the UpdateContext
 * holding the context).
 */
public final class AppContextProvider implements ResultProvider {
    public final UpdateContext module;

    public AppContextProvider(UpdateContext module) {
        this.module = module;
    }

    @Override
    public final Object getResult() {
        Context context = module.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }
}
