package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.IBinder;

/**
 * Loads an ads creator class from the Google Play services package through the dynamic loader
 * of play-services-basement, and turns its binder into the creator interface.
 */
public abstract class RemoteCreator extends com.google.android.gms.dynamic.RemoteCreator<Object> {
    public RemoteCreator(String className) {
        super(className);
    }

    @Override
    public abstract Object getRemoteCreator(IBinder binder);

    /** The creator, or an exception when Play services cannot provide it. */
    public final Object getInstance(Context context) throws RemoteCreatorException {
        return getRemoteCreatorInstance(context);
    }
}
