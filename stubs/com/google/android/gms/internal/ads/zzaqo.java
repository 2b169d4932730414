package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Receives the checksums of an installed package.
public class zzaqo implements PackageManager.OnChecksumsReadyListener {
    public List<ApkChecksum> checksums;

    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
        this.checksums = checksums;
    }
}
