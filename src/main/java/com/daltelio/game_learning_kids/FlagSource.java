/*
 * Singleton ValueProvider whose getValue fetches the FlagGroup supplier and returns the boolean
 * held by clickIdentifierControl as an Object.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class FlagSource implements ValueProvider {

  public static final FlagSource INSTANCE = new FlagSource();

  @Override
  public final Object getValue() {
    List list = FlagRegistry2.flags;
    ((FlagValue) (FlagGroup) CachedSupplier.INSTANCE.supplier.get()).getClass();
    return ((Boolean) FlagValue.clickIdentifierControl.get()).booleanValue();
  }
}
