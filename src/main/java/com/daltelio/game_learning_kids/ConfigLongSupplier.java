/*
 * Shared stateless provider that returns the refreshBlacklistedConfigInterval flag as a long,
 * boxed to Long by getValue.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class ConfigLongSupplier implements ValueProvider {

  public static final ConfigLongSupplier INSTANCE = new ConfigLongSupplier();

  @Override
  public final Object getValue() {
    List list = FlagDefinitions.ALL;
    SingletonSupplier.INSTANCE.get();
    // The unboxing cast assumes the flag holds a Long; any other type throws ClassCastException.
    return ((Long) MeasurementConfigFlags.refreshBlacklistedConfigInterval.value()).longValue();
  }
}
