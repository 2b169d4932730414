package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface ActivityLifecycleHost {
    Activity getActivity();

    LifecycleCallback getOrCreateCallback(Class cls, String str);

    void putCallback(String str, LifecycleCallback lifecycleCallback);

    void startActivityForResult(Intent intent, int i);
}
