/*
 * Supplies a static Boolean flag held on SyntheticDataMitigationConfig, boxed again as the Object
 * result.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class BooleanFlagSupplier6 implements ValueProvider {
    public static final BooleanFlagSupplier6 INSTANCE = new BooleanFlagSupplier6();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.FLAGS;
        ((SyntheticDataMitigationConfig) ((GameEventListener) CachedSupplier2.INSTANCE.delegate.getValue())).getClass();
        return ((Boolean) SyntheticDataMitigationConfig.syntheticDataMitigation.get()).booleanValue();
    }
}
