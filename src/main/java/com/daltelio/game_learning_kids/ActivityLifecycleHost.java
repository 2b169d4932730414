package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * A headless fragment that holds LifecycleCallbacks for its activity. It is the lifecycle fragment
 * the Play services callbacks are built on; their names for its methods lead to the ones here.
 */
public interface ActivityLifecycleHost extends LifecycleFragment {
    Activity getActivity();

    LifecycleCallback getOrCreateCallback(Class cls, String str);

    /**
     * Adds a callback under its tag; the hosts implement it as addCallback.
     */
    default void putCallback(String str, LifecycleCallback lifecycleCallback) {
        addCallback(str, lifecycleCallback);
    }

    void startActivityForResult(Intent intent, int i);

    @Override
    default Activity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    default <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> cls) {
        return cls.cast(getOrCreateCallback(cls, tag));
    }
}
