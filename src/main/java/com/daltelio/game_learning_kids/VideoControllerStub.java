/*
 * Binder stub for the ads IVideoController interface: asInterface turns an IBinder into a
 * VideoPlayerControl, and zzbI decodes incoming transaction codes into calls on the abstract
 * control methods a subclass implements, writing any result into the reply parcel.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;

public abstract class VideoControllerStub extends zzaqw implements VideoPlayerControl {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * A null binder gives null; a binder in the same process yields its local VideoPlayerControl
     * directly, and any other is wrapped in a VideoControllerProxy that forwards calls across
     * processes.
     */
    public static VideoPlayerControl asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        if (queryLocalInterface instanceof VideoPlayerControl) {
            return (VideoPlayerControl) queryLocalInterface;
        }
        return new VideoControllerProxy(iBinder);
    }

    /**
     * Codes 1 to 13 are handled and return true; any other code returns false. Commands without a
     * result break to the shared writeNoException at the end, while queries write the no-exception
     * marker and then their value themselves.
     */
    @Override
    public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
        UpdateStateListener updateStateListener;
        boolean isPlaying;
        switch (code) {
            case 1:
                pause();
                break;
            case 2:
                play();
                break;
            case 3:
                // The boolean read from data becomes the new muted state.
                boolean muted = zzaqx.zzh(data);
                zzaqx.zzc(data);
                setMuted(muted);
                break;
            case 4:
                isPlaying = isReady();
                reply.writeNoException();
                zzaqx.zzd(reply, isPlaying);
                return true;
            case 5:
                // The flags parameter is reused to hold the playback state, which is written to
                // the reply as an int.
                flags = getPlaybackState();
                reply.writeNoException();
                reply.writeInt(flags);
                return true;
            case 6:
                float duration = getDuration();
                reply.writeNoException();
                reply.writeFloat(duration);
                return true;
            case 7:
                float currentTime = getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(currentTime);
                return true;
            case 8:
                // A null binder clears the callback with null; otherwise a local
                // UpdateStateListener is used as is, or the binder is wrapped in a
                // VideoLifecycleCallbacksProxy.
                IBinder readStrongBinder = data.readStrongBinder();
                if (readStrongBinder == null) {
                    updateStateListener = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    if (queryLocalInterface instanceof UpdateStateListener) {
                        updateStateListener = (UpdateStateListener) queryLocalInterface;
                    } else {
                        updateStateListener = new VideoLifecycleCallbacksProxy(readStrongBinder);
                    }
                }
                zzaqx.zzc(data);
                setCallback(updateStateListener);
                break;
            case 9:
                float aspectRatio = getAspectRatio();
                reply.writeNoException();
                reply.writeFloat(aspectRatio);
                return true;
            case 10:
                isPlaying = isPlaying();
                reply.writeNoException();
                zzaqx.zzd(reply, isPlaying);
                return true;
            case 11:
                UpdateStateListener callbacks = getController();
                reply.writeNoException();
                zzaqx.zzg(reply, callbacks);
                return true;
            case 12:
                isPlaying = isMuted();
                reply.writeNoException();
                zzaqx.zzd(reply, isPlaying);
                return true;
            case 13:
                stop();
                break;
            default:
                return false;
        }
        // Shared ending for codes 1, 2, 3, 8 and 13, which return no value.
        reply.writeNoException();
        return true;
    }
}
