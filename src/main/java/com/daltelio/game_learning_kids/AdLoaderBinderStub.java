package com.daltelio.game_learning_kids;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;

public abstract class AdLoaderBinderStub extends zzaqw implements AdLoaderInterface {
    public AdLoaderBinderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean zzbI(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            AdRequestParcel adRequestParcel = (AdRequestParcel) zzaqx.zza(parcel, AdRequestParcel.CREATOR);
            zzaqx.zzc(parcel);
            zzg(adRequestParcel);
            // writeNoException comes before any result, since the caller reads the exception
            // marker first.
            parcel2.writeNoException();
            return true;
        }
        if (i == 2) {
            String zze = zze();
            parcel2.writeNoException();
            parcel2.writeString(zze);
            return true;
        }
        if (i == 3) {
            boolean zzi = zzi();
            parcel2.writeNoException();
            zzaqx.zzd(parcel2, zzi);
            return true;
        }
        if (i != 4) {
            if (i != 5) {
                return false;
            }
            AdRequestParcel adRequestParcel2 = (AdRequestParcel) zzaqx.zza(parcel, AdRequestParcel.CREATOR);
            // Code 5 reads the request and then an int, matching the caller's write order.
            int readInt = parcel.readInt();
            zzaqx.zzc(parcel);
            zzh(adRequestParcel2, readInt);
            parcel2.writeNoException();
            return true;
        }
        String zzf = zzf();
        parcel2.writeNoException();
        parcel2.writeString(zzf);
        return true;
    }
}
