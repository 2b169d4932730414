package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * Gives the package manager helper of a context (ContextHolder.of).
 */
public final class PackageManagers {

    public static PackageManagerHelper get(Context context) {
        return ContextHolder.of(context);
    }

    private PackageManagers() {
    }
}
