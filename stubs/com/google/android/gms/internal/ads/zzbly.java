package com.google.android.gms.internal.ads;

import android.os.IInterface;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. An ad loader listener interface.
public interface zzbly extends IInterface {
}
