/*
 * Binder stub that answers transactions for the ads client API interface. Each transaction code
 * reads its arguments from the parcel in a fixed order and either calls one of the ClientApi
 * methods on this same object or builds the result object itself. It then writes a no-exception
 * header followed by the result binder into the reply.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;
import com.google.android.gms.internal.ads.zzbpf;
import com.google.android.gms.internal.ads.zzbpg;
import com.google.android.gms.internal.ads.zzbty;
import com.google.android.gms.internal.ads.zzbtz;
import com.google.android.gms.internal.ads.zzcnf;
import com.google.android.gms.internal.ads.zzdoa;
import com.google.android.gms.internal.ads.zzdoc;
import com.google.android.gms.internal.ads.zzfaz;

import java.util.HashMap;

/**
 * Subclasses must also be ClientApi, because each forwarding case casts this object to ClientApi.
 * Any other subclass throws ClassCastException on those codes.
 */
public abstract class ClientApiStub extends zzaqw implements AdServiceCreator {
    /**
     * The reads in each case must match exactly the order and types the caller wrote, since a
     * parcel is read one value at a time. zzaqx.zzc is always called after the last read and
     * before any work is done.
     */
    @Override // com.google.android.gms.internal.ads.zzaqw
    public final boolean zzbI(int code, Parcel parcel, Parcel reply, int flags) {
        IInterface result;
        // This starts as null and is only assigned in code 5, so codes 4 and 7 reply with a null
        // result.
        zzdoc layoutResult = null;
        switch (code) {
            // Codes 1, 2 and 13 all read a wrapper, an AdSizeSpec built through its CREATOR, a
            // string, a binder interface and an int. They differ only in which ClientApi method
            // receives them.
            case 1: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                AdSizeSpec adSizeSpec = (AdSizeSpec) zzaqx.zza(parcel, AdSizeSpec.CREATOR);
                String stringArg = parcel.readString();
                zzbtz binderArg = zzbty.zzf(parcel.readStrongBinder());
                int intArg = parcel.readInt();
                zzaqx.zzc(parcel);
                result = ((ClientApi) this).OooOOOo(wrapper, adSizeSpec, stringArg, binderArg, intArg);
                // The no-exception header has to come before the result so the caller reads the
                // reply in the same order.
                reply.writeNoException();
                zzaqx.zzg(reply, result);
                return true;
            }
            case 2: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                AdSizeSpec adSizeSpec = (AdSizeSpec) zzaqx.zza(parcel, AdSizeSpec.CREATOR);
                String stringArg = parcel.readString();
                zzbtz binderArg = zzbty.zzf(parcel.readStrongBinder());
                int intArg = parcel.readInt();
                zzaqx.zzc(parcel);
                result = ((ClientApi) this).OooOo0o(wrapper, adSizeSpec, stringArg, binderArg, intArg);
                reply.writeNoException();
                zzaqx.zzg(reply, result);
                return true;
            }
            case 3: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                String stringArg = parcel.readString();
                zzbtz binderArg = zzbty.zzf(parcel.readStrongBinder());
                int intArg = parcel.readInt();
                zzaqx.zzc(parcel);
                result = ((ClientApi) this).OooOO0(wrapper, stringArg, binderArg, intArg);
                reply.writeNoException();
                zzaqx.zzg(reply, result);
                return true;
            }
            // Codes 4 and 7 read and drop one wrapper. They answer with an empty result without
            // calling any method.
            case 4:
            case 7:
                ObjectWrapper.asInterface(parcel.readStrongBinder());
                zzaqx.zzc(parcel);
                reply.writeNoException();
                zzaqx.zzg(reply, layoutResult);
                return true;
            // Code 5 reads two wrappers and builds the result right here instead of forwarding it.
            case 5: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                RemoteCallbackInterface wrapper2 = ObjectWrapper.asInterface(parcel.readStrongBinder());
                zzaqx.zzc(parcel);
                // Each unwrapped object must really be a FrameLayout, or the cast throws
                // ClassCastException.
                FrameLayout frameLayout = (FrameLayout) ObjectWrapper.unwrap(wrapper);
                FrameLayout frameLayout2 = (FrameLayout) ObjectWrapper.unwrap(wrapper2);
                layoutResult = new zzdoc(frameLayout, frameLayout2, 221310000);
                reply.writeNoException();
                zzaqx.zzg(reply, layoutResult);
                return true;
            }
            // Code 6 turns the wrapper into a Context and builds the result through zzcnf using
            // that context, the binder argument and the int. It does not go through ClientApi.
            case 6: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                zzbtz binderArg = zzbty.zzf(parcel.readStrongBinder());
                int intArg = parcel.readInt();
                zzaqx.zzc(parcel);
                Context context = (Context) ObjectWrapper.unwrap(wrapper);
                zzfaz builder = zzcnf.zza(context, binderArg, intArg).zzu();
                builder.zzb(context);
                result = builder.zzc().zzb();
                reply.writeNoException();
                zzaqx.zzg(reply, result);
                return true;
            }
            // Code 8 takes only a wrapper; code 9 below adds one int after it.
            case 8: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                zzaqx.zzc(parcel);
                result = ((ClientApi) this).OooOOOO(wrapper);
                reply.writeNoException();
                zzaqx.zzg(reply, result);
                return true;
            }
            case 9: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                int intArg = parcel.readInt();
                zzaqx.zzc(parcel);
                result = ((ClientApi) this).OooO(wrapper, intArg);
                reply.writeNoException();
                zzaqx.zzg(reply, result);
                return true;
            }
            // Code 10 has the same layout as codes 1, 2 and 13, but with no binder between the
            // string and the int.
            case 10: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                AdSizeSpec adSizeSpec = (AdSizeSpec) zzaqx.zza(parcel, AdSizeSpec.CREATOR);
                String stringArg = parcel.readString();
                int intArg = parcel.readInt();
                zzaqx.zzc(parcel);
                result = ((ClientApi) this).Oooo0O0(wrapper, adSizeSpec, stringArg, intArg);
                reply.writeNoException();
                zzaqx.zzg(reply, result);
                return true;
            }
            // Code 11 reads three wrappers and unwraps them as a View and two HashMaps. It builds
            // the result locally, and a wrong type in any wrapper throws ClassCastException.
            case 11: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                RemoteCallbackInterface wrapper2 = ObjectWrapper.asInterface(parcel.readStrongBinder());
                RemoteCallbackInterface wrapper3 = ObjectWrapper.asInterface(parcel.readStrongBinder());
                zzaqx.zzc(parcel);
                View view = (View) ObjectWrapper.unwrap(wrapper);
                HashMap map = (HashMap) ObjectWrapper.unwrap(wrapper2);
                HashMap map2 = (HashMap) ObjectWrapper.unwrap(wrapper3);
                zzdoa viewResult = new zzdoa(view, map, map2);
                reply.writeNoException();
                zzaqx.zzg(reply, viewResult);
                return true;
            }
            // Code 12 reads the same four values as code 3 in the same order, but calls a
            // different ClientApi method.
            case 12: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                String stringArg = parcel.readString();
                zzbtz binderArg = zzbty.zzf(parcel.readStrongBinder());
                int intArg = parcel.readInt();
                zzaqx.zzc(parcel);
                result = ((ClientApi) this).OooOO0O(wrapper, stringArg, binderArg, intArg);
                reply.writeNoException();
                zzaqx.zzg(reply, result);
                return true;
            }
            case 13: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                AdSizeSpec adSizeSpec = (AdSizeSpec) zzaqx.zza(parcel, AdSizeSpec.CREATOR);
                String stringArg = parcel.readString();
                zzbtz binderArg = zzbty.zzf(parcel.readStrongBinder());
                int intArg = parcel.readInt();
                zzaqx.zzc(parcel);
                result = ((ClientApi) this).OooO0OO(wrapper, adSizeSpec, stringArg, binderArg, intArg);
                reply.writeNoException();
                zzaqx.zzg(reply, result);
                return true;
            }
            // Codes 14 and 15 read a wrapper, a binder interface and an int, and differ only in
            // the method they call.
            case 14: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                zzbtz binderArg = zzbty.zzf(parcel.readStrongBinder());
                int intArg = parcel.readInt();
                zzaqx.zzc(parcel);
                result = ((ClientApi) this).Oooo0(wrapper, binderArg, intArg);
                reply.writeNoException();
                zzaqx.zzg(reply, result);
                return true;
            }
            case 15: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                zzbtz binderArg = zzbty.zzf(parcel.readStrongBinder());
                int intArg = parcel.readInt();
                zzaqx.zzc(parcel);
                result = ((ClientApi) this).OooO0Oo(wrapper, binderArg, intArg);
                reply.writeNoException();
                zzaqx.zzg(reply, result);
                return true;
            }
            case 16: {
                RemoteCallbackInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                zzbtz binderArg = zzbty.zzf(parcel.readStrongBinder());
                int intArg = parcel.readInt();
                // Code 16 reads a fourth value, a second binder interface, after the int. This is
                // the only case that reads a binder after an int.
                zzbpg callbackArg = zzbpf.zzc(parcel.readStrongBinder());
                zzaqx.zzc(parcel);
                result = ((ClientApi) this).OooO0o0(wrapper, binderArg, intArg, callbackArg);
                reply.writeNoException();
                zzaqx.zzg(reply, result);
                return true;
            }
            // Codes 1 to 16 are all handled above. Any other code returns false without reading
            // the parcel or writing a reply.
            default:
                return false;
        }
    }

    public ClientApiStub() {
        // The descriptor string names the interface this stub serves, and it must match the one
        // callers use.
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }
}
