package com.daltelio.game_learning_kids;

import java.util.List;

public final class BooleanFlagSupplier implements FlagSupplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object getValue() {
        List flags = AdConstants.AD_FLAGS;
        ((FlagHolderImpl) (FlagHolder) FlagRegistry.INSTANCE.flagSource.getValue()).getClass();
        return ((Boolean) FlagHolderImpl.FLAG.read()).booleanValue();
    }
}
