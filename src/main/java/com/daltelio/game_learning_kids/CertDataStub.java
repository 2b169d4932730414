/*
 * Answers binder calls on the ICertData interface for a SignatureCertificate: code 1 replies with
 * the certificate's object wrapper and code 2 with its certificate hash. Both casts assume the
 * instance is a SignatureCertificate.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;

public abstract class CertDataStub extends AidlBinderBase implements CertDataInterface {
    public static final int flags = 0;

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData", 0);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            RemoteCallbackInterface wrapper = ((SignatureCertificate) this).toObjectWrapper();
            parcel2.writeNoException();
            ParcelHelper.writeStrongInterface(parcel2, wrapper);
        } else if (i != 2) {
            // Codes other than 1 and 2 return false and write no reply.
            return false;
        } else {
            int hash = ((SignatureCertificate) this).certificateHash;
            parcel2.writeNoException();
            parcel2.writeInt(hash);
        }
        return true;
    }
}
