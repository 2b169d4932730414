/*
 * Unpacks incoming binder transactions for the mobile ads settings manager interface and passes
 * each one to an abstract method that a subclass implements. zzbI maps a transaction code to a
 * call and writes any result to reply. It reads arguments from parcel in the exact order the
 * caller wrote them. Codes that set or trigger something share one writeNoException after the
 * switch. The getter codes 7, 8, 9 and 13 write their own status and value and return early. An
 * unknown code returns false, so the transaction is reported as not handled.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;
import com.google.android.gms.internal.ads.zzbql;
import com.google.android.gms.internal.ads.zzbqm;
import com.google.android.gms.internal.ads.zzbty;
import com.google.android.gms.internal.ads.zzbtz;

import java.util.List;

public abstract class MobileAdsSettingStub extends zzaqw implements AdContentService {

    public MobileAdsSettingStub() {
        // This descriptor names the interface that both ends of the binder must agree on.
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean zzbI(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 1:
                stop();
                break;

            case 2:
                float volume = parcel.readFloat();
                zzaqx.zzc(parcel);
                setVolume(volume);
                break;

            case 3:
                String label = parcel.readString();
                zzaqx.zzc(parcel);
                setLabel(label);
                break;

            case 4:
                boolean isMuted = zzaqx.zzh(parcel);
                zzaqx.zzc(parcel);
                setMuted(isMuted);
                break;

            case 5:
                // Case 5 reads the binder before the tag, while case 6 reads the url before the
                // binder; swapping either order would misread the parcel.
                RemoteCallbackInterface asInterface = ObjectWrapper.asInterface(parcel.readStrongBinder());
                String tag = parcel.readString();
                zzaqx.zzc(parcel);
                showContent(asInterface, tag);
                break;

            case 6:
                String url = parcel.readString();
                RemoteCallbackInterface asInterface2 = ObjectWrapper.asInterface(parcel.readStrongBinder());
                zzaqx.zzc(parcel);
                loadContent(url, asInterface2);
                break;

            case 7:
                float playbackRate = getPlaybackRate();
                // The status is written before the value because the caller reads them in that
                // order.
                reply.writeNoException();
                reply.writeFloat(playbackRate);
                return true;

            case 8:
                boolean isReady = isReady();
                reply.writeNoException();
                zzaqx.zzd(reply, isReady);
                return true;

            case 9:
                String version = getVersion();
                reply.writeNoException();
                reply.writeString(version);
                return true;

            case 10:
                String newTitle = parcel.readString();
                zzaqx.zzc(parcel);
                setTitle(newTitle);
                break;

            case 11:
                zzbtz asInterface3 = zzbty.zzf(parcel.readStrongBinder());
                zzaqx.zzc(parcel);
                setOptions(asInterface3);
                break;

            case 12:
                zzbqm binderToInterface = zzbql.zzc(parcel.readStrongBinder());
                zzaqx.zzc(parcel);
                setMetadata(binderToInterface);
                break;

            case 13:
                List items = getItems();
                reply.writeNoException();
                // writeTypedList needs every element of items to be Parcelable.
                reply.writeTypedList(items);
                return true;

            case 14:
                AppEventSettings listener = (AppEventSettings) zzaqx.zza(parcel, AppEventSettings.CREATOR);
                zzaqx.zzc(parcel);
                setListener(listener);
                break;

            case 15:
                start();
                break;

            case 16:
                IBinder binder = parcel.readStrongBinder();
                AdListener2 callbackInterface = null;
                // A null binder leaves the callback null, and the null is passed on.
                if (binder != null) {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    // queryLocalInterface returns the object itself when the caller is in the same
                    // process; otherwise a proxy wraps the binder to forward calls across
                    // processes.
                    callbackInterface = queryLocalInterface instanceof AdListener2 ? (AdListener2) queryLocalInterface : new AdListenerProxy(binder);
                }
                zzaqx.zzc(parcel);
                setCallback(callbackInterface);
                break;

            default:
                // No reply is written for an unknown code.
                return false;
        }

        // Every setter and action case ends here with an empty successful reply.
        reply.writeNoException();
        return true;
    }
}
