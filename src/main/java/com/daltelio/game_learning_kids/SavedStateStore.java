package com.daltelio.game_learning_kids;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the saved state of the parts of a screen: each registered provider's bundle is stored
 * under its key, and a restored bundle can be taken back once per key.
 */
public final class SavedStateStore {
    public final HashMap providers = new HashMap();
    public Bundle restoredState;

    public final void registerProvider(String key, BundleProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    public final Bundle consumeRestoredState(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return state;
    }

    public final Bundle consumeRestoredStateForKey(String key) {
        return consumeRestoredState(key);
    }

    public final void saveState(Bundle out) {
        Bundle components = new Bundle();
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        for (Object entry : providers.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            components.putBundle((String) e.getKey(), ((BundleProvider) e.getValue()).toBundle());
        }
        out.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
