package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;

/**
 * Wraps an object in a binder (IObjectWrapper), so it can be handed through the ads binder
 * interfaces; unwrap gives the object back on this side.
 */
public final class ObjectWrapper extends zzaqw implements RemoteCallbackInterface {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.wrapped = wrapped;
    }

    /** A null binder gives null, a local wrapper is used as is, any other binder gets a proxy. */
    public static RemoteCallbackInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        if (local instanceof RemoteCallbackInterface) {
            return (RemoteCallbackInterface) local;
        }
        return new ObjectWrapperProxy(binder);
    }

    /** The wrapped object; only a wrapper of this process can be unwrapped. */
    public static Object unwrap(RemoteCallbackInterface wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper) wrapper).wrapped;
        }
        throw new IllegalArgumentException("Could not unwrap a remote object wrapper.");
    }

    @Override
    public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
