/*
 * Singleton ValueProvider whose getValue fetches the MeasurementFlags5 provider and returns the
 * boolean held by disableInstanceIdFlag, boxed as an Object.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class BooleanFlagSource implements ValueProvider {

  public static final BooleanFlagSource INSTANCE = new BooleanFlagSource();

  @Override
  public final Object getValue() {
    List list = FlagRegistry2.flags;
    ((MeasurementFlags5) (MarkerInterface8) ProviderHolder2.INSTANCE.provider.get()).getClass();
    return ((Boolean) MeasurementFlags5.disableInstanceIdFlag.get()).booleanValue();
  }
}
