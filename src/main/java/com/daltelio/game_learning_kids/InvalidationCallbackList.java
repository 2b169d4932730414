/*
 * Holds callbacks registered with Room's MultiInstanceInvalidationService and, when a callback's
 * process dies, drops the client name stored under that callback's cookie.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService invalidationService;

    @Override
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        Analytics.checkParameterNotNull((InvalidationCallback) iInterface, "callback");
        Analytics.checkParameterNotNull(obj, "cookie");
        // The cookie must be an Integer client id; any other type throws ClassCastException here.
        this.invalidationService.clientNames.remove((Integer) obj);
    }

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.invalidationService = multiInstanceInvalidationService;
    }
}
