/*
 * Stateless adapter with three roles: a flag reader that returns monitoringSamplePeriodMillis, a
 * binder converter, and a float evaluator that scales an animation value. The three shared
 * instances behave the same because the class has no fields.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbpl;
import com.google.android.gms.internal.ads.zzcfk;

import java.util.List;

public final class ConfigValueConverter implements FloatValueEvaluator, zzcfk, ValueProvider {

  public static final ConfigValueConverter FIRST_INSTANCE = new ConfigValueConverter();
  public static final ConfigValueConverter SECOND_INSTANCE = new ConfigValueConverter();
  public static final ConfigValueConverter THIRD_INSTANCE = new ConfigValueConverter();

  @Override
  public Object getValue() {
    List list = FlagDefinitions.ALL;
    SingletonSupplier.INSTANCE.get();
    return ((Long) MeasurementConfigFlags.monitoringSamplePeriodMillis.value()).longValue();
  }

  @Override
  public Object zza(Object binder) {
    // Casts the argument to IBinder before handing it to zzbpl.zzb, so a non-binder argument
    // throws ClassCastException.
    return zzbpl.zzb((IBinder) binder);
  }

  @Override
  public Object evaluate(AnimationState animationState, float f) {
    // Multiplies the float read from the state by f and rounds to the nearest int. For example,
    // 2.4 times 3 gives 7.2, which returns a boxed 7.
    return Math.round(ScaleCalculator.readFloat(animationState) * f);
  }
}
