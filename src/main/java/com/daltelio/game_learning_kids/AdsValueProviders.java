/*
 * Three separate but identical instances of one stateless class serve as a float evaluator, a
 * value provider and a binder adapter. evaluate hands off to ScaleCalculator, getValue returns a
 * configured long flag, and zza turns an IBinder into a creator proxy.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzcfk;

public final class AdsValueProviders implements FloatValueEvaluator, zzcfk, ValueProvider {
  public static final AdsValueProviders longProvider = new AdsValueProviders();
  public static final AdsValueProviders builderProvider = new AdsValueProviders();
  public static final AdsValueProviders floatProvider = new AdsValueProviders();

  @Override
  public Object evaluate(AnimationState animationState, float f) {
    return ScaleCalculator.compute(animationState, f);
  }

  @Override
  public Object getValue() {
    // The supplier is read first and its result discarded; only the flag value read after it is
    // returned.
    MeasurementFlagsHolder.supplier.getValue();
    return Long.valueOf(((Long) MeasurementConfigFlags.debugUploadInterval.get()).longValue());
  }

  @Override
  public Object zza(Object obj) {
    if (obj == null) {
      return null;
    }
    IBinder iBinder = (IBinder) obj;
    // A local interface that is already the proxy type is reused; any other result, null included,
    // gets a new proxy around the binder.
    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    return queryLocalInterface instanceof AdLoaderBuilderCreatorProxy ? (AdLoaderBuilderCreatorProxy) queryLocalInterface : new AdLoaderBuilderCreatorProxy(iBinder);
  }
}
