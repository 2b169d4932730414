/*
 * Unpacks incoming binder transactions and routes each transaction code to an abstract method of
 * AdLoaderInterface, using the descriptor string passed to the superclass. Codes 1 and 5 read an
 * AdRequestParcel from the data parcel and pass it to zzg or zzh. Codes 2, 3 and 4 call zze, zzi
 * or zzf and write the returned value into the reply. Any other code returns false.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;

public abstract class AdLoaderBinderStub extends zzaqw implements AdLoaderInterface {
    public AdLoaderBinderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // The request is built by handing the data parcel and AdRequestParcel.CREATOR to
            // zzaqx.zza and casting the result.
            AdRequestParcel adRequestParcel = (AdRequestParcel) zzaqx.zza(data, AdRequestParcel.CREATOR);
            zzaqx.zzc(data);
            zzg(adRequestParcel);
            // The no-exception marker goes into the reply before any result, so the reader finds
            // it first.
            reply.writeNoException();
            return true;
        }
        if (code == 2) {
            String zze = zze();
            reply.writeNoException();
            reply.writeString(zze);
            return true;
        }
        if (code == 3) {
            boolean zzi = zzi();
            reply.writeNoException();
            zzaqx.zzd(reply, zzi);
            return true;
        }
        // Codes 1 to 3 have already returned, so code 4 reaches the end of the method and code 5
        // is handled inside this branch.
        if (code != 4) {
            if (code != 5) {
                return false;
            }
            AdRequestParcel adRequestParcel2 = (AdRequestParcel) zzaqx.zza(data, AdRequestParcel.CREATOR);
            // The int follows the request in the data parcel, so the sender must write them in
            // that order.
            int readInt = data.readInt();
            zzaqx.zzc(data);
            zzh(adRequestParcel2, readInt);
            reply.writeNoException();
            return true;
        }
        String zzf = zzf();
        reply.writeNoException();
        reply.writeString(zzf);
        return true;
    }
}
