package com.daltelio.game_learning_kids;

import java.util.List;

public final class IntFlagSupplier3 implements ValueProvider {

  public static final IntFlagSupplier3 INSTANCE = new IntFlagSupplier3();

  @Override
  public final Object getValue() {
    // Unused read; it makes sure the registry class is initialized
    List flags = FlagRegistry.FLAGS;
    SingletonSupplier4.INSTANCE.get();
    // The stored long is narrowed to int, so values outside the int range lose their high bits.
    return (int) ((Long) FlagValues.LONG_FLAG.read()).longValue();
  }
}
