package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The offline utilities creator.
public interface zzbxn extends IInterface {
    zzbxk zze(IInterface context, zzbtz adapterCreator, int version) throws RemoteException;
}
