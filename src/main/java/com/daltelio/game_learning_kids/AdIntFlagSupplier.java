/*
 * Shared singleton provider that looks up the flag config through SingletonSupplier and returns
 * the maxExperimentIds flag, narrowed from Long to int.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class AdIntFlagSupplier implements ValueProvider {
   public static final AdIntFlagSupplier INSTANCE = new AdIntFlagSupplier();


	@Override
   public final Object getValue() {
      List flags = AdConstants.flags;
      // Null check on the supplied config.
      ((AdFlagConfig)SingletonSupplier.INSTANCE.zza()).getClass();
      // The narrowing cast keeps only the low 32 bits, so a flag value above Integer.MAX_VALUE
      // wraps around instead of being clamped.
      return ((int) ((Long) AdFlagConfig.maxExperimentIds.get()).longValue());
   }
}
