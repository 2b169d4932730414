/*
 * Calls the flags provider's getValue, then returns the feature-rollout flag's current value as a
 * Boolean; one shared INSTANCE serves every caller.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class BooleanFlagSupplier2 implements ValueProvider {
  public static final BooleanFlagSupplier2 INSTANCE = new BooleanFlagSupplier2();

  @Override
  public final Object getValue() {
    List list = FlagRegistry2.registry;
    FlagsProvider.instance.getValue();
    return Boolean.valueOf(((Boolean) FeatureRolloutFlags.enableFeatureRollout.currentValue()).booleanValue());
  }
}
