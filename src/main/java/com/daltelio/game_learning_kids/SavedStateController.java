package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * A screen's saved-state registry and the two steps that drive it: restoring the registry from
 * the bundle the screen is created with, and saving it into the bundle the screen saves.
 */
public final class SavedStateController {
    public static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public final SavedStateStore savedStateRegistry = new SavedStateStore();

    public void performRestore(Bundle savedInstanceState) {
        savedStateRegistry.restoredState = savedInstanceState != null ? savedInstanceState.getBundle(KEY) : null;
    }

    public void performSave(Bundle outState) {
        savedStateRegistry.saveState(outState);
    }
}
