package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;

/**
 * Server side of the video controller binder interface: maps transaction codes to the abstract
 * playback methods.
 */
public abstract class VideoControllerStub extends zzaqw implements VideoPlayerControl {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * Returns null for a null binder. In the same process the local object is returned directly;
     * otherwise calls go through a proxy.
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

    @Override
    public final boolean zzbI(int i, Parcel parcel, Parcel parcel2, int i2) {
        UpdateStateListener updateStateListener;
        boolean isPlaying;
        switch (i) {
            case 1:
                pause();
                break;
            case 2:
                play();
                break;
            case 3:
                boolean muted = zzaqx.zzh(parcel);
                zzaqx.zzc(parcel);
                setMuted(muted);
                break;
            case 4:
                isPlaying = isReady();
                parcel2.writeNoException();
                zzaqx.zzd(parcel2, isPlaying);
                return true;
            case 5:
                // Overwrites the flags parameter, which is not used after this.
                i2 = getPlaybackState();
                parcel2.writeNoException();
                parcel2.writeInt(i2);
                return true;
            case 6:
                float duration = getDuration();
                parcel2.writeNoException();
                parcel2.writeFloat(duration);
                return true;
            case 7:
                float currentTime = getCurrentTime();
                parcel2.writeNoException();
                parcel2.writeFloat(currentTime);
                return true;
            case 8:
                IBinder readStrongBinder = parcel.readStrongBinder();
                // A null binder is passed on as a null callback, which clears it.
                if (readStrongBinder == null) {
                    updateStateListener = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    // Same-process callbacks are used directly; remote ones are wrapped in a
                    // proxy.
                    if (queryLocalInterface instanceof UpdateStateListener) {
                        updateStateListener = (UpdateStateListener) queryLocalInterface;
                    } else {
                        updateStateListener = new VideoLifecycleCallbacksProxy(readStrongBinder);
                    }
                }
                zzaqx.zzc(parcel);
                setCallback(updateStateListener);
                break;
            case 9:
                float aspectRatio = getAspectRatio();
                parcel2.writeNoException();
                parcel2.writeFloat(aspectRatio);
                return true;
            case 10:
                isPlaying = isPlaying();
                parcel2.writeNoException();
                zzaqx.zzd(parcel2, isPlaying);
                return true;
            case 11:
                UpdateStateListener callbacks = getController();
                parcel2.writeNoException();
                zzaqx.zzg(parcel2, callbacks);
                return true;
            case 12:
                isPlaying = isMuted();
                parcel2.writeNoException();
                zzaqx.zzd(parcel2, isPlaying);
                return true;
            case 13:
                stop();
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
