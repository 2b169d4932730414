/*
 * Reports 0 when the Boolean read through errorComponent for zzbhy.zzha is true; otherwise it
 * returns whatever the parent PlatformChecker's check gives.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbhq;
import com.google.android.gms.internal.ads.zzbhy;

public final class AdsPlatformChecker extends PlatformChecker {

  @Override
  public final int checkPlayServices(Context context) {
    final zzbhq playServicesCheckZeroArgument =
        zzbhy.zzha;
    if ((Boolean) ComponentHolder.instance.errorComponent.zzb(playServicesCheckZeroArgument)) {
      return 0;
    }
    return super.checkPlayServices(context);
  }
}
