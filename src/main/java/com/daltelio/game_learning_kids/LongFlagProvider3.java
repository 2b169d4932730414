/*
 * Supplies the realtimeUploadInterval flag value as a boxed long through the ValueProvider
 * interface, using one shared instance.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class LongFlagProvider3 implements ValueProvider {
  public static final LongFlagProvider3 INSTANCE = new LongFlagProvider3();
  @Override
  public final Object getValue() {
    List list = FlagRegistry2.flags;
    // Calls the shared supplier before reading the flag; its result is not used.
    SingletonSupplier.INSTANCE.get();
    return ((Long) MeasurementConfigFlags.realtimeUploadInterval.value()).longValue();
  }
}
