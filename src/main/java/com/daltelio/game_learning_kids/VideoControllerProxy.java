/*
 * Turns each VideoPlayerControl call into one numbered transaction on the binder given to the
 * constructor. Arguments are written into the Parcel from zza(). Calls without a result go through
 * zzbl, and calls that return a value go through zzbk, whose reply Parcel is read and then
 * recycled. The codes 1 to 13 are the only thing pairing a method here with its handler on the
 * other side, so renumbering one here alone sends that call to a different handler.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzaqx;

/**
 * Binder proxy of IVideoController, with the transaction codes VideoControllerStub reads.
 */
public final class VideoControllerProxy extends zzaqv implements VideoPlayerControl {
    public VideoControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final void pause() {
        zzbl(1, zza());
    }

    @Override
    public final void play() {
        zzbl(2, zza());
    }

    @Override
    public final void setMuted(boolean muted) {
        Parcel data = zza();
        zzaqx.zzd(data, muted);
        zzbl(3, data);
    }

    @Override
    public final boolean isReady() {
        // The value is read before recycle(), because a recycled Parcel may be handed out again
        // and its contents can no longer be relied on; every reply-reading method below keeps this
        // order.
        Parcel reply = zzbk(4, zza());
        boolean value = zzaqx.zzh(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final int getPlaybackState() {
        Parcel reply = zzbk(5, zza());
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public final float getDuration() {
        Parcel reply = zzbk(6, zza());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override
    public final float getCurrentTime() {
        Parcel reply = zzbk(7, zza());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override
    public final void setCallback(UpdateStateListener callback) {
        Parcel data = zza();
        zzaqx.zzg(data, callback);
        zzbl(8, data);
    }

    @Override
    public final float getAspectRatio() {
        Parcel reply = zzbk(9, zza());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override
    public final boolean isPlaying() {
        Parcel reply = zzbk(10, zza());
        boolean value = zzaqx.zzh(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final UpdateStateListener getController() {
        Parcel reply = zzbk(11, zza());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        // If the binder belongs to this process, queryLocalInterface returns the object itself,
        // which is used directly when it implements UpdateStateListener; otherwise calls to it go
        // through a new VideoLifecycleCallbacksProxy.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        return local instanceof UpdateStateListener ? (UpdateStateListener) local : new VideoLifecycleCallbacksProxy(binder);
    }

    @Override
    public final boolean isMuted() {
        Parcel reply = zzbk(12, zza());
        boolean value = zzaqx.zzh(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final void stop() {
        zzbl(13, zza());
    }
}
