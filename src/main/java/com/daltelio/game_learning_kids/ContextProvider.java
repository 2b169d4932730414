/*
 * Supplies one of two objects built around the context held by an AppContextProvider's module.
 * Index 0 yields an AppUpdateListenerRegistry and any other index a FileSizeCalculator, and each
 * getResult call builds a new instance.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class ContextProvider implements ResultProvider {
    public final int index;
    public final ResultProvider provider;

    public ContextProvider(ResultProvider resultProvider, int i) {
        this.index = i;
        this.provider = resultProvider;
    }

    @Override
    public final Object getResult() {
        switch (this.index) {
            case 0: {
                Context context = ((AppContextProvider) this.provider).module.context;
                // A missing context fails at once with a NullPointerException instead of handing
                // out an object built on null.
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new AppUpdateListenerRegistry(context);
            }
            default: {
                Context context = ((AppContextProvider) this.provider).module.context;
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new FileSizeCalculator(context);
            }
        }
    }
}
