/*
 * Gives a BaseActivity's saved state as a Bundle: toBundle fetches the activity's delegate, then
 * returns a new, empty Bundle.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

public final class ActivitySavedStateProvider implements BundleProvider {
    public final BaseActivity activity;

    public ActivitySavedStateProvider(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        activity.getDelegate().getClass();
        return bundle;
    }
}
