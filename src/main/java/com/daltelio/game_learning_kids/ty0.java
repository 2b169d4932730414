package com.daltelio.game_learning_kids;

import android.os.IBinder;

/** Object wrappers passed through the ads binder interfaces (ObjectWrapper does the work). */
public final class ty0 {
    private ty0() {
    }

    public static RemoteCallbackInterface Oooo0oo(IBinder binder) {
        return ObjectWrapper.asInterface(binder);
    }

    public static Object Oooo(RemoteCallbackInterface wrapper) {
        return ObjectWrapper.unwrap(wrapper);
    }
}
