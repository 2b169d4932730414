package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

/**
 * Follows a host screen: started, resumed, given a loaded bitmap, detached, and asked to free
 * what it holds.
 */
public interface HostLifecycleListener {
    void onStart();

    void onResume();

    void onBitmapReady(Bitmap bitmap, BitmapTransition transition);

    void onDetached(LifecycleHost host);

    void releaseResources(LifecycleHost host);
}
