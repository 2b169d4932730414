/*
 * Supplies a lifecycle registry, a saved-state store and a Preferences object for one owner,
 * creating the registry and the saved-state controller lazily on first use. Each getter calls
 * ensureInitialized first, but handleLifecycleEvent does not, so a getter must run before any
 * event is sent.
 */
package com.daltelio.game_learning_kids;

import androidx.annotation.NonNull;

public final class LifecycleOwnerDelegate implements ViewStateProvider, HelperProvider {

    public final Preferences viewModelStore;

    public LifecycleRegistry lifecycleRegistry = null;

    public androidx.savedstate.OooO00o savedStateController = null;

    public LifecycleOwnerDelegate(@NonNull Preferences viewModelStore) {
        this.viewModelStore = viewModelStore;
    }

    public final void handleLifecycleEvent(@NonNull LifecycleEvent event) {
        lifecycleRegistry.OooOo0(event);
    }

    public final void ensureInitialized() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            // The controller is built on this delegate, so both objects are created together under
            // one null check.
            savedStateController = new androidx.savedstate.OooO00o(this);
        }
    }

    @NonNull
    @Override
    public final LifecycleRegistry getDescriptor() {
        ensureInitialized();
        return lifecycleRegistry;
    }


    @NonNull
    @Override
    public final SavedStateStore getStateHolder() {
        ensureInitialized();
        return savedStateController.OooO00o_2;
    }

    @NonNull
    @Override
    public final Preferences getHelper() {
        ensureInitialized();
        return viewModelStore;
    }


}
